package strings;

/** toString helper of the data classes: appends a value, a label, a second value and the next label. */
public final class StringAppender {
    private StringAppender() {
    }

    public static void appendWithLabels(StringBuilder sb, int first, String label, int second, String nextLabel) {
        sb.append(first);
        sb.append(label);
        sb.append(second);
        sb.append(nextLabel);
    }
}
