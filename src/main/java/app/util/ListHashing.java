package app.util;

import java.util.List;

/** The data classes' hashCode step for a list field, under the name its callers import: (hash + list.hashCode()) * factor. */
public final class ListHashing {
    private ListHashing() {
    }

    public static int hashList(List<?> list, int hash, int factor) {
        return (hash + list.hashCode()) * factor;
    }
}
