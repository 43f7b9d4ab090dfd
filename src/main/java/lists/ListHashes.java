package lists;

import java.util.List;

/** hashCode step of the data classes for a list field. */
public final class ListHashes {
    private ListHashes() {
    }

    public static int hashList(List<?> list, int hash, int factor) {
        return (hash + (list == null ? 0 : list.hashCode())) * factor;
    }
}
