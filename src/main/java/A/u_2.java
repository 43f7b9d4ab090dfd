package A;

/** toString tail of the data classes (the app's own outlined helper): value, label, value, close. */
public final class u_2 {
    private u_2() {
    }

    public static String l(StringBuilder builder, String value, String label, String second, String close) {
        return builder.append(value).append(label).append(second).append(close).toString();
    }
}
