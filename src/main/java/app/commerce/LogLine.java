/*
 * Holds one log entry: text that must not be null and a time that may be null. Equality, hashing
 * and the string form all cover both fields.
 */
package app.commerce;

import kotlin.jvm.internal.Intrinsics;

public final class LogLine {
    public final String text;
    public final String time;

    /**
     * The time comes first and the text second. A null text throws at once, while a null time is
     * stored as is.
     */
    public LogLine(final String time, final String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.time = time;
        this.text = text;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogLine)) {
            return false;
        }
        final LogLine logLine = (LogLine)o;
        // Both fields are compared null-safely, so two entries with a null time and the same text
        // are equal.
        return Intrinsics.areEqual(this.time, logLine.time) && Intrinsics.areEqual(this.text, logLine.text);
    }

    @Override
    public final int hashCode() {
        // A null time contributes 0. For example, time=null with text "a" hashes to 0 * 31 +
        // "a".hashCode().
        return (this.time == null ? 0 : this.time.hashCode()) * 31 + this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "LogLine(time=" + this.time + ", text=" + this.text + ")";
    }
}
