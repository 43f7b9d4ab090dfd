package helper;

import java.util.List;

/** Key and hashCode helpers of the team rows. */
public final class StringHelper {
    private StringHelper() {
    }

    /** A builder holding prefix, value and separator, ready for the next part. */
    public static StringBuilder buildPrefixed(String prefix, long value, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }

    public static int combineHashList(List<?> list, int hash, int factor) {
        return (hash + (list == null ? 0 : list.hashCode())) * factor;
    }
}
