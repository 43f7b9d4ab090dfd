package flow;

import kotlin.collections.CollectionsKt;

/** Kotlin's collectionSizeOrDefault(iterable, 10) under the name its callers use. */
public final class CollectionSizes {
    private CollectionSizes() {}

    public static int collectionSizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
