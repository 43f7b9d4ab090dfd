/*
 * Append steps that write into a builder the caller owns; the class keeps no state.
 */
package app.text;

/** Appending helpers the value classes' toString() share. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static void appendInts(StringBuilder builder, int a, String separator, int b, String suffix) {
        builder.append(a).append(separator).append(b).append(suffix);
    }

    /**
     * This calls toString, so it must be the last append on that builder.
     */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
