/*
 * Marks one day, by its start value, with whether it has unhandled items. It is immutable and
 * compared on both fields.
 */
package app.inventory;

public final class ExpireDayMark {
    public final long dayStart;
    public final boolean hasUnhandled;

    public ExpireDayMark(long dayStart, boolean hasUnhandled) {
        this.dayStart = dayStart;
        this.hasUnhandled = hasUnhandled;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpireDayMark)) {
            return false;
        }
        ExpireDayMark expireDayMark = (ExpireDayMark) other;
        if (this.dayStart != expireDayMark.dayStart) {
            return false;
        }
        return this.hasUnhandled == expireDayMark.hasUnhandled;
    }

    public final int hashCode() {
        // The hash is dayStart's hash times 31 plus the boolean's hash, so marks for the same day
        // with different flags hash differently.
        return Boolean.hashCode(this.hasUnhandled) + (Long.hashCode(this.dayStart) * 31);
    }

    public final String toString() {
        StringBuilder st = new StringBuilder("ExpireDayMark(dayStart=");
        st.append(this.dayStart);
        st.append(", hasUnhandled=");
        st.append(this.hasUnhandled);
        st.append(")");
        return st.toString();
    }
}
