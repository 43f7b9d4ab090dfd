package app.util;

/** toString() helpers of value classes: the text built so far, to which the caller appends. */
public final class CameraOrientationFormatter {

    private CameraOrientationFormatter() {
    }

    /** prefix + a + middle + b + next */
    public static String format(int a, int b, String prefix, String middle, String next) {
        return prefix + a + middle + b + next;
    }

    /** s1 + v1 + s2 + v2 + s3, as a builder to go on with. */
    public static StringBuilder beginConcat(String s1, Object v1, String s2, Object v2, String s3) {
        return new StringBuilder(s1).append(v1).append(s2).append(v2).append(s3);
    }
}
