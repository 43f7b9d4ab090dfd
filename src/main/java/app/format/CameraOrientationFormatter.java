package app.format;

/** String-building helpers the value classes' toString() and a few formatters share. */
public final class CameraOrientationFormatter {
    private CameraOrientationFormatter() {
    }

    /** first + a + second + b + third, left open for more. */
    public static StringBuilder beginWithInts(int a, int b, String first, String second, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }

    /** first + a + second + b + third, left open for more. */
    public static StringBuilder beginWithStrings(String first, String a, String second, String b, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }

    /** prefix + value + suffix. */
    public static String c(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatPair(String first, String second) {
        return first + second;
    }
}
