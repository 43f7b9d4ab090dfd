package app.text;

/** The string-joining helper value classes' toString() share, under the package its callers import. */
public final class CameraOrientationFormatter {
    private CameraOrientationFormatter() {
    }

    /** The five parts joined: first + a + second + b + last. */
    public static String concat(String first, String a, String second, String b, String last) {
        return first + a + second + b + last;
    }
}
