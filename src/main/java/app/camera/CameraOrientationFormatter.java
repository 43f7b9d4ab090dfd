package app.camera;

/** Shared toString steps of value classes ("Name(a=1, b=2)" texts and short labels). */
public final class CameraOrientationFormatter {
    private CameraOrientationFormatter() {
    }

    /** prefix + a + middle + b + next, left open for more fields */
    public static StringBuilder builderOf(int a, int b, String prefix, String middle, String next) {
        return new StringBuilder(prefix).append(a).append(middle).append(b).append(next);
    }

    public static StringBuilder startBuilder(int a, int b, String prefix, String middle, String next) {
        return builderOf(a, b, prefix, middle, next);
    }

    public static StringBuilder buildTwoIntText(int a, int b, String prefix, String middle, String next) {
        return builderOf(a, b, prefix, middle, next);
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String formatInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(int value, String prefix, String suffix) {
        return formatInt(value, prefix, suffix);
    }

    public static String format(int value, String prefix, String suffix) {
        return formatInt(value, prefix, suffix);
    }

    /** "prefix" + a + "middle" + b + "suffix" as a String, for more fields to follow (app.media.DiscountSummary). */
    public static String formatCounts(int a, int b, String prefix, String middle, String suffix) {
        return startBuilder(a, b, prefix, middle, suffix).toString();
    }
}
