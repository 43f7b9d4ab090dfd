/*
 * Immutable tally of items in five expiry buckets: today, and within 7, 15, 30 and 60 days. EMPTY
 * is a shared all-zero instance, and equals, hashCode and toString each walk the five counts in
 * the same order.
 */
package app.shelflife;

import app.context.TextUtils2;

public final class ExpireSummary {
    public final int today;
    public final int within7;
    public final int within15;
    public final int within30;
    public final int within60;

    public ExpireSummary(int today, int within7, int within15, int within30, int within60) {
        this.today = today;
        this.within7 = within7;
        this.within15 = within15;
        this.within30 = within30;
        this.within60 = within60;
    }

    /**
     * Shared all-zero summary; its hashCode is 0 because every term is Integer.hashCode(0), and 0
     * * 31 + 0 stays 0.
     */
    public static final ExpireSummary EMPTY = new ExpireSummary(0, 0, 0, 0, 0);

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExpireSummary)) return false;
        ExpireSummary expireSummary = (ExpireSummary) o;
        if (this.today != expireSummary.today) return false;
        if (this.within7 != expireSummary.within7) return false;
        if (this.within15 != expireSummary.within15) return false;
        if (this.within30 != expireSummary.within30) return false;
        return this.within60 == expireSummary.within60;
    }

    public final int hashCode() {
        // Standard 31-multiplier fold: for counts 1, 0, 0, 0, 0 the result is 1 * 31^4 = 923521.
        int result = Integer.hashCode(this.today);
        result = result * 31 + Integer.hashCode(this.within7);
        result = result * 31 + Integer.hashCode(this.within15);
        result = result * 31 + Integer.hashCode(this.within30);
        result = result * 31 + Integer.hashCode(this.within60);
        return result;
    }

    public final String toString() {
        int i0 = this.today;
        int i1 = this.within7;
        int i2 = this.within15;
        int i3 = this.within30;
        int i4 = this.within60;
        StringBuilder sb = new StringBuilder("ExpireSummary(today=");
        sb.append(i0);
        sb.append(", within7=");
        sb.append(i1);
        sb.append(", within15=");
        sb.append(i2);
        sb.append(", within30=");
        sb.append(i3);
        sb.append(", within60=");
        // The last count and the closing parenthesis are appended through TextUtils2.appendInt,
        // whose return value is the finished string.
        return TextUtils2.appendInt(sb, i4, ")");
    }
}
