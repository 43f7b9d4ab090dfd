package support;

/** hashCode / toString steps of the data classes. */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** Adds the string's hash (0 for null) to the running hash and multiplies by the factor. */
    public static int hashString(int hash, int factor, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** Appends value, label, second value and the next label. */
    public static void appendPairs(StringBuilder builder, String first, String label, String second, String nextLabel) {
        builder.append(first).append(label).append(second).append(nextLabel);
    }
}
