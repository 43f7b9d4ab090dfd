/*
 * Static forwards to Kotlin's CollectionsKt, each returning the library's result unchanged.
 */
package l5;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's CollectionsKt functions under the short names their callers use. */
public class j {
    protected j() {}

    /** joinToString with Kotlin's default mask: bits 1, 2, 4, 8, 16, 32 = default separator, prefix, postfix, limit, truncated, transform. */
    public static String m0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // Only bits 1, 2, 4 and 32 are read; limit is always -1 (no limit) and truncated always
        // "...". For example, mask 6 with separator "; " joins with "; ", no prefix or postfix,
        // and keeps transform.
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /**
     * Returns a new list with element appended; items is left as is.
     */
    public static List r0(Collection<?> items, Object element) { return CollectionsKt.plus((Collection) items, element); }

    public static List q0(Collection<?> items, Iterable<?> more) { return CollectionsKt.plus((Collection) items, (Iterable) more); }

    /**
     * Gives null for any index outside 0 until size, including negatives.
     */
    public static Object j0(List<?> list, int index) { return CollectionsKt.getOrNull(list, index); }

    public static List A0(Iterable<?> items) { return CollectionsKt.toList(items); }

    public static Set F0(Iterable<?> items) { return CollectionsKt.toSet(items); }

    /**
     * Kotlin's take throws IllegalArgumentException when n is negative.
     */
    public static List x0(Iterable<?> items, int n) { return CollectionsKt.take(items, n); }

    public static List u0(List<?> list, kotlin.ranges.IntProgression indices) { return CollectionsKt.slice(list, (Iterable<Integer>) indices); }
}
