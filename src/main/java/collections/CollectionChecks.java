package collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's count-overflow check (CollectionsKt.throwCountOverflow) under the name its caller uses. */
public final class CollectionChecks {
    private CollectionChecks() {}

    public static void throwCountOverflow() { CollectionsKt.throwCountOverflow(); }
}
