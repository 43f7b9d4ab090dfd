/*
 * Immutable pair of chart axis values, max and middle, compared and hashed by both.
 */
package app.shelflife;

import app.context.TextUtils2;

public final class YAxisScale {
    public final int max;
    public final int middle;

    public YAxisScale(int max, int middle) {
        this.max = max;
        this.middle = middle;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof YAxisScale)) return false;
        YAxisScale yAxisScale = (YAxisScale) o;
        return this.max == yAxisScale.max && this.middle == yAxisScale.middle;
    }

    public final int hashCode() {
        int result = Integer.hashCode(this.max);
        result = result * 31 + Integer.hashCode(this.middle);
        // A constant 0 term is folded in after the two fields, and toString likewise prints min as
        // 0; neither affects equality, which checks only max and middle.
        result = result * 31 + Integer.hashCode(0);
        return result;
    }

    public final String toString() {
        int i0 = this.max;
        int i1 = this.middle;
        StringBuilder sb = new StringBuilder("YAxisScale(max=");
        sb.append(i0);
        sb.append(", middle=");
        sb.append(i1);
        sb.append(", min=");
        return TextUtils2.appendInt(sb, 0, ")");
    }
}
