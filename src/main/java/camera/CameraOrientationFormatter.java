package camera;

/**
 * String-building helpers for the data classes' toString methods: each joins labels and values
 * in the order given.
 */
public final class CameraOrientationFormatter {

    private CameraOrientationFormatter() {
    }

    /** "prefix" + a + "middle" + b + "suffix", left open so more fields can be appended. */
    public static StringBuilder startBuilder(int a, int b, String prefix, String middle, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(a).append(middle).append(b).append(suffix);
        return sb;
    }

    public static StringBuilder appendPair(int a, int b, String prefix, String middle, String suffix) {
        return startBuilder(a, b, prefix, middle, suffix);
    }

    public static String wrapValue(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(String prefix, String a, String middle, String b, String suffix) {
        return prefix + a + middle + b + suffix;
    }

    /** "prefix" + a + "middle" + b + "suffix" as a String, for more fields to follow (app.media.DiscountSummary). */
    public static String formatCounts(int a, int b, String prefix, String middle, String suffix) {
        return startBuilder(a, b, prefix, middle, suffix).toString();
    }
}
