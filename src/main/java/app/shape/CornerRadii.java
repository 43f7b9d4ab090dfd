/*
 * Describes a Coil image transformation that rounds all four corners of a bitmap by one radius,
 * which is checked and turned into a cache key when the object is built. Equality and hashing
 * compare the four radii, and transform passes the work to Coil's own rounded-corner
 * transformation.
 */
package app.shape;

public final class CornerRadii implements coil.transform.Transformation {
    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float bottomLeft;
    public final String cacheKey;

    public CornerRadii(float radius) {
        this.topLeft = radius;
        this.topRight = radius;
        this.bottomRight = radius;
        this.bottomLeft = radius;
        // A negative radius fails this check and reaches the exception below, and so does NaN,
        // since every comparison with it is false. For radius 8 the key becomes
        // app.shape.CornerRadii-8.0,8.0,8.0,8.0.
        if (topLeft >= 0.0f && topRight >= 0.0f && bottomRight >= 0.0f && bottomLeft >= 0.0f) {
            StringBuilder sb = new StringBuilder();
            sb.append(CornerRadii.class.getName());
            sb.append('-');
            sb.append(topLeft);
            sb.append(',');
            sb.append(topRight);
            sb.append(',');
            sb.append(bottomRight);
            sb.append(',');
            sb.append(bottomLeft);
            this.cacheKey = sb.toString();
            return;
        }
        throw new IllegalArgumentException("All radii must be >= 0.");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CornerRadii that) {
            return this.topLeft == that.topLeft && this.topRight == that.topRight && this.bottomRight == that.bottomRight && this.bottomLeft == that.bottomLeft;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the four radii with multiplier 31 in the order topLeft, topRight, bottomRight,
        // bottomLeft, which are the same fields that equals compares.
        return Float.hashCode(bottomLeft) + ((Float.hashCode(bottomRight) + ((Float.hashCode(topRight) + (Float.hashCode(topLeft) * 31)) * 31)) * 31);
    }

    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    /** Rounds the bitmap's corners by these radii, as Coil's RoundedCornersTransformation does. */
    @Override
    public Object transform(android.graphics.Bitmap input, coil.size.Size size, kotlin.coroutines.Continuation<? super android.graphics.Bitmap> continuation) {
        // Coil's constructor takes bottomLeft before bottomRight, so the argument order here
        // differs from the field order.
        return new coil.transform.RoundedCornersTransformation(topLeft, topRight, bottomLeft, bottomRight).transform(input, size, continuation);
    }
}
