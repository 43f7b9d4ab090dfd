/*
 * Value type for one cell of the month calendar: the day's start in milliseconds and whether that
 * day lies in the month being shown.
 */
package app.allrecords;

public final class CalendarDay {
    public final boolean inMonth;
    public final long dayStart;

    public CalendarDay(long dayStart, boolean inMonth) {
        this.dayStart = dayStart;
        this.inMonth = inMonth;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarDay)) {
            return false;
        }
        CalendarDay calendarDay = (CalendarDay) obj;
        return this.dayStart == calendarDay.dayStart && this.inMonth == calendarDay.inMonth;
    }

    /**
     * Both fields feed equality and hashing, so the same dayStart with different inMonth values
     * counts as two distinct items.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.inMonth) + (Long.hashCode(this.dayStart) * 31);
    }

    public final String toString() {
        return "CalendarDay(dayStart=" + this.dayStart + ", inMonth=" + this.inMonth + ")";
    }
}
