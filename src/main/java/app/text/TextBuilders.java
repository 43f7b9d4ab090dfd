/*
 * Static steps for toString and hashCode code; buildPrefix starts a new builder that the caller
 * keeps appending to.
 */
package app.text;

import java.util.List;
import java.util.Objects;

/** Shared toString/hashCode steps of the inventory value classes. */
public final class TextBuilders {
    private TextBuilders() {
    }

    public static StringBuilder buildPrefix(String prefix, long value, String next) {
        return new StringBuilder(prefix).append(value).append(next);
    }

    public static void appendLongAndStrings(long value, String before, String after, StringBuilder sb) {
        sb.append(before).append(value).append(after);
    }

    /**
     * A null list adds 0; for example, acc 1, list hash 5 and mult 31 give (1 + 5) * 31 = 186.
     */
    public static int combineHashList(List list, int acc, int mult) {
        return (acc + Objects.hashCode(list)) * mult;
    }
}
