package common;

/** toString() helper of the flex layout classes: appends the last value and the closing char. */
public final class Helpers {

    private Helpers() {
    }

    public static String appendWithSuffix(StringBuilder sb, int value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** {@link helpers.Helpers#inflate} for the adapters that import this class. */
    public static android.view.View inflate(android.view.ViewGroup parent, int layout, android.view.ViewGroup root, boolean attachToRoot) {
        return helpers.Helpers.inflate(parent, layout, root, attachToRoot);
    }
}
