package app.collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt.collectionSizeOrDefault(iterable, 10) under the name StockSummaryBuilder uses. */
public final class Iterables {
    private Iterables() {}

    public static int collectionSizeOrDefault(Iterable iterable) { return CollectionsKt.collectionSizeOrDefault(iterable, 10); }
}
