package hashes;

import java.util.List;

/** Hash steps for data classes with a list field. */
public final class CollectionHashes {

    private CollectionHashes() {
    }

    /** (hash + list.hashCode()) * multiplier. */
    public static int hashList(List<?> list, int hash, int multiplier) {
        return (hash + list.hashCode()) * multiplier;
    }
}
