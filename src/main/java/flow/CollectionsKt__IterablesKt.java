package flow;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt.collectionSizeOrDefault(iterable, 10) under the name its callers use (one argument). */
public final class CollectionsKt__IterablesKt {
    private CollectionsKt__IterablesKt() {}

    public static int collectionSizeOrDefault(Iterable<?> items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }
}
