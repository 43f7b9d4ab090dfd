package flow;

import java.util.List;

/** Kotlin's listOf(vararg) under the name its callers use. */
public final class FlowUtils {
    private FlowUtils() {}

    public static List toList(Object[] elements) { return kotlin.collections.CollectionsKt.listOf(elements); }
}
