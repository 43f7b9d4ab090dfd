package flow;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt.throwCountOverflow under the name its callers use. */
public final class CollectionsKt__CollectionsJVMKt {
    private CollectionsKt__CollectionsJVMKt() {}

    public static void throwCountOverflow() { CollectionsKt.throwCountOverflow(); }
}
