/*
 * Immutable cell of a month calendar grid: the day's start time, whether the day belongs to the
 * shown month, whether something expires that day, and an int passed as dotColorRes. Equality and
 * hashing cover all four fields.
 */
package app.shelflife;

public final class MonthDayCell {
    public final long dayStart;
    public final boolean inMonth;
    public final boolean hasExpire;
    public final int dotColorRes;

    /**
     * Parameter order (dayStart, dotColorRes, inMonth, hasExpire) differs from field order, and
     * the two booleans are adjacent, so swapping them at a call site compiles without complaint.
     */
    public MonthDayCell(long dayStart, int dotColorRes, boolean inMonth, boolean hasExpire) {
        this.dayStart = dayStart;
        this.inMonth = inMonth;
        this.hasExpire = hasExpire;
        this.dotColorRes = dotColorRes;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MonthDayCell)) return false;
        MonthDayCell monthDayCell = (MonthDayCell) o;
        if (this.dayStart != monthDayCell.dayStart) return false;
        if (this.inMonth != monthDayCell.inMonth) return false;
        if (this.hasExpire != monthDayCell.hasExpire) return false;
        return this.dotColorRes == monthDayCell.dotColorRes;
    }

    public final int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits of dayStart together, so both halves
        // influence the hash.
        int result = Long.hashCode(this.dayStart);
        result = result * 31 + Boolean.hashCode(this.inMonth);
        result = result * 31 + Boolean.hashCode(this.hasExpire);
        result = result * 31 + Integer.hashCode(this.dotColorRes);
        return result;
    }

    public final String toString() {
        long l0 = this.dayStart;
        boolean b0 = this.inMonth;
        boolean b1 = this.hasExpire;
        int i0 = this.dotColorRes;

        StringBuilder sb = new StringBuilder();
        sb.append("MonthDayCell(dayStart=");
        sb.append(l0);
        sb.append(", inMonth=");
        sb.append(b0);
        sb.append(", hasExpire=");
        sb.append(b1);
        sb.append(", dotColorRes=");
        sb.append(i0);
        sb.append(")");

        return sb.toString();
    }
}
