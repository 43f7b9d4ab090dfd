package text;

/** toString step of the data classes: the last value and the closing text. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static String appendClose(StringBuilder builder, Object value, String close) {
        return builder.append(value).append(close).toString();
    }
}
