/*
 * Immutable value holding the layout of a two-line label: both text lines, a shared horizontal
 * center, a baseline for each line and an optional background rectangle. Equality, hashing and the
 * text form all cover the same six fields in declaration order, so two placements built from equal
 * inputs compare equal and hash alike.
 */
package app.shelflife;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class BubblePlacement {
    public final String line1;
    public final String line2;
    public final float centerX;
    public final float firstBaseline;
    public final float secondBaseline;
    /**
     * Holds the caller's RectF reference as given, so changing that rectangle later changes this
     * placement's equals and hashCode results; it may be null.
     */
    public final RectF bgRect;

    public BubblePlacement(String line1, String line2, float centerX, float firstBaseline, float secondBaseline, RectF bgRect) {
        this.line1 = line1;
        this.line2 = line2;
        this.centerX = centerX;
        this.firstBaseline = firstBaseline;
        this.secondBaseline = secondBaseline;
        this.bgRect = bgRect;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BubblePlacement)) return false;
        BubblePlacement bubblePlacement = (BubblePlacement) o;
        if (!Intrinsics.areEqual(this.line1, bubblePlacement.line1)) return false;
        if (!Intrinsics.areEqual(this.line2, bubblePlacement.line2)) return false;
        // Float.compare rather than == makes NaN match NaN and keeps 0.0f and -0.0f distinct,
        // which agrees with the Float.hashCode terms below.
        if (Float.compare(this.centerX, bubblePlacement.centerX) != 0) return false;
        if (Float.compare(this.firstBaseline, bubblePlacement.firstBaseline) != 0) return false;
        if (Float.compare(this.secondBaseline, bubblePlacement.secondBaseline) != 0) return false;
        return Intrinsics.areEqual(this.bgRect, bubblePlacement.bgRect);
    }

    public final int hashCode() {
        // line1 and line2 are dereferenced directly, so both must be non-null here, while a null
        // bgRect contributes 0 as the last term.
        int result = this.line1.hashCode();
        result = result * 31 + this.line2.hashCode();
        int result2 = Float.hashCode(this.centerX);
        result = result * 31 + result2;
        result2 = Float.hashCode(this.firstBaseline);
        result = result * 31 + result2;
        result2 = Float.hashCode(this.secondBaseline);
        result = result * 31 + result2;
        RectF rectF = this.bgRect;
        int result3 = rectF == null ? 0 : rectF.hashCode();
        result = result * 31 + result3;
        return result;
    }

    public final String toString() {
        String arg0 = this.line1;
        String arg1 = this.line2;
        float f0 = this.centerX;
        float f1 = this.firstBaseline;
        float f2 = this.secondBaseline;
        RectF arg2 = this.bgRect;

        return new StringBuilder("BubblePlacement(line1=").append(arg0).append(", line2=").append(arg1).append(", centerX=")
            .append(f0).append(", firstBaseline=")
            .append(f1).append(", secondBaseline=")
            .append(f2).append(", bgRect=").append(arg2).append(")").toString();
    }
}
