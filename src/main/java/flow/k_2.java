package flow;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt.listOf under the short name its callers use. */
public final class k_2 {
    private k_2() {}

    public static List S(Object[] elements) { return CollectionsKt.listOf(elements); }
}
