/*
 * Static forwards to Kotlin collection helpers for Java callers. getLastIndex returns size minus
 * one, so an empty list gives -1. throwIndexOverflow only throws and never returns normally.
 */
package flow;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's ArraysKt/CollectionsKt functions under the name its callers use. */
public final class ArraysKt {
    private ArraysKt() {}

    public static List listOf(Object... elements) { return CollectionsKt.listOf(elements); }

    public static List asList(Object[] elements) { return kotlin.collections.ArraysKt.asList(elements); }

    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }

    public static int getLastIndex(List<?> list) { return CollectionsKt.getLastIndex(list); }
}
