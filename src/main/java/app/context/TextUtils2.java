/*
 * Static helpers that data classes use for hashCode and toString. All the hash methods delegate to
 * one step, (h + field hash) * m, where a null field counts as 0. All the string methods join
 * their arguments with Java string concatenation. No method keeps state, so the result depends on
 * the arguments alone.
 */
package app.context;

/**
 * String-building and hash-combining helpers behind the app's data classes' toString() and
 * hashCode(): each hash step is (h + field hash) * m, as a data class computes it.
 */
public final class TextUtils2 {

    private TextUtils2() {
    }

    /**
     * A null field contributes 0 to the hash, so null and a field whose hash is 0 combine the same
     * way.
     */
    private static int h(Object o) {
        return o == null ? 0 : o.hashCode();
    }

    /**
     * Worked example: h=1, m=31, s="a" (hashCode 97) gives (1 + 97) * 31 = 3038. Java int
     * arithmetic wraps on overflow with no error.
     */
    public static int hashString(int h, int m, Object s) {
        return (h + h(s)) * m;
    }

    /**
     * This method and the six below all return hashString's result for the same arguments.
     */
    public static int combineHashString(int h, int m, Object s) {
        return hashString(h, m, s);
    }

    public static int combineHashWithString(int h, int m, Object s) {
        return hashString(h, m, s);
    }

    public static int combineStringHash(int h, int m, Object s) {
        return hashString(h, m, s);
    }

    public static int combineHash(int h, int m, Object s) {
        return hashString(h, m, s);
    }

    public static int mixHash(int h, int m, Object s) {
        return hashString(h, m, s);
    }

    public static int addHash(int h, int m, Object s) {
        return hashString(h, m, s);
    }

    /** Puts {@code prefix} before {@code value}. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * Gives the same output as concat(value, prefix). For example, buildId(42, "id=") returns
     * "id=42".
     */
    public static String buildId(Object value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static String formatAmount(long value, String prefix) {
        return prefix + value;
    }

    /**
     * The leading "" makes the whole expression a string concatenation, so concat(1, 2, 3) returns
     * "123", and a null part prints as "null".
     */
    public static String concat(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String concatThreeStrings(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String joinThree(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String wrap(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    /** Appends {@code value} and {@code suffix} to what {@code start} holds. */
    public static String appendInt(Object start, int value, String suffix) {
        return "" + start + value + suffix;
    }

    public static String appendIntAndSuffix(Object start, int value, String suffix) {
        return "" + start + value + suffix;
    }

    public static String appendValue(Object start, Object value, String suffix) {
        return "" + start + value + suffix;
    }

    public static String appendAndToString(Object start, Object value, String suffix) {
        return "" + start + value + suffix;
    }

    /**
     * start comes last in the parameter list but still comes first in the output: (5, "x", "n=")
     * gives "n=5x".
     */
    public static String appendLongAndFinish(long value, String suffix, Object start) {
        return "" + start + value + suffix;
    }

    public static String closeBuilder(Object start, Object a, Object b, Object c, Object d) {
        return "" + start + a + b + c + d;
    }

    public static String finishFourStrings(Object start, Object a, Object b, Object c, Object d) {
        return "" + start + a + b + c + d;
    }

    /**
     * Appends the four values to the caller's builder in place and returns that same builder, so
     * further appends can chain.
     */
    public static StringBuilder appendParts(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return sb.append(a).append(b).append(c).append(d);
    }
}
