package app.collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt under the name its callers use: listOf(array) = listOf(vararg). */
public final class ListUtils {
    private ListUtils() {}

    public static <T> List<T> listOf(T[] elements) { return CollectionsKt.listOf(elements); }
}
