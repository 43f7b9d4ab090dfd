/*
 * Seven static methods that all return the same value: the size when items is a Collection, and 10
 * otherwise. For example, a three-element list gives 3, while an iterable that is not a Collection
 * gives 10 whatever its length. The value suits presizing a list, not counting elements.
 */
package flow;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt.collectionSizeOrDefault(iterable, 10) under the name and member names its callers use. */
public final class CalendarRange {
    private CalendarRange() {}

    public static int sizeOrDefault(Iterable<?> items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }

    public static int collectionSizeOrDefault(Iterable<?> items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }

    public static int collectionSize(Iterable<?> items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }

    public static int sizeOf(Iterable<?> items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }

    public static int initialCapacity(Iterable<?> items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }

    public static int copyOf(Iterable<?> items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }

    public static int copyToList(Iterable<?> items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }
}
