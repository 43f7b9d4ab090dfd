package common;

/** toString() helper of the flex layout classes: appends the last value and the closing char. */
public final class Helpers {

    private Helpers() {
    }

    public static String appendWithSuffix(StringBuilder sb, int value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
