package format;

/** The string-building helper value classes' toString() share, under the package its callers import. */
public final class CameraOrientationFormatter {
    private CameraOrientationFormatter() {
    }

    /** first + a + second + b + third, left open for more. */
    public static StringBuilder startBuilder(String first, String a, String second, String b, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }
}
