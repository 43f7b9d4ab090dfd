package app.common;

/** toString() helper of value classes. */
public final class CameraOrientationFormatter {

    private CameraOrientationFormatter() {
    }

    /** prefix + value + suffix */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
