/*
 * Both methods hand their arguments straight to PathInterpolatorCompat.create, one with two cubic
 * control points, the other with a path.
 */
package app.animation;

import android.graphics.Path;
import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/** AndroidX's PathInterpolatorCompat under the name and member names its callers use. */
public final class InterpolatorFactory {
    private InterpolatorFactory() {}

    /**
     * The curve runs from (0,0) to (1,1).
     */
    public static Interpolator createCubic(float controlX1, float controlY1, float controlX2, float controlY2) {
        return PathInterpolatorCompat.create(controlX1, controlY1, controlX2, controlY2);
    }

    public static Interpolator createFromPath(Path path) {
        return PathInterpolatorCompat.create(path);
    }
}
