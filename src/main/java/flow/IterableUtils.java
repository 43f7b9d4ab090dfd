package flow;

/** Kotlin's collectionSizeOrDefault under the name its callers use. */
public final class IterableUtils {
    private IterableUtils() {}

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /** The size of a collection, or 10 for any other iterable (Kotlin's default). */
    public static int collectionSizeOrDefault(Iterable items) {
        return collectionSizeOrDefault(items, 10);
    }
}
