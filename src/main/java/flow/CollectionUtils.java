/*
 * Every method is a stateless static forward, and all but joinToString call Kotlin's
 * CollectionsKt. Several names are aliases of one call: plus and withElement; plus(Iterable) and
 * withPlaceholder; toList, convertList and toListCopy; toSet and copyToSet; firstOrNull and
 * getFirstOrNull.
 */
package flow;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's CollectionsKt functions under the name and member names its callers use. */
public final class CollectionUtils {
    private CollectionUtils() {}

    /** joinToString with Kotlin's default mask: bits 1, 2, 4, 8, 16, 32 = default separator, prefix, postfix, limit, truncated, transform. */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // Every argument, including the mask, passes through unchanged to l5.j.m0, which builds
        // the text.
        return l5.j.m0(items, separator, prefix, postfix, transform, mask);
    }

    /**
     * Java picks the overload from the static type: a list typed as Iterable goes to the next
     * overload and is joined, while one typed as Object lands here and becomes a single element.
     */
    public static List plus(Collection<?> items, Object element) { return CollectionsKt.plus((Collection) items, element); }

    /** Kotlin's plus(elements): the items, then every one of more (a list passed in is joined, not added as one element). */
    public static List plus(Collection<?> items, Iterable<?> more) { return CollectionsKt.plus((Collection) items, (Iterable) more); }

    public static List withElement(Collection<?> items, Object element) { return CollectionsKt.plus((Collection) items, element); }

    public static List withPlaceholder(Collection<?> items, Iterable<?> more) { return CollectionsKt.plus((Collection) items, (Iterable) more); }

    /**
     * toList, convertList and toListCopy make the same call and give the same result.
     */
    public static List toList(Iterable<?> items) { return CollectionsKt.toList(items); }

    public static List convertList(Iterable<?> items) { return CollectionsKt.toList(items); }

    public static List toListCopy(Iterable<?> items) { return CollectionsKt.toList(items); }

    public static Set toSet(Iterable<?> items) { return CollectionsKt.toSet(items); }

    public static Set copyToSet(Iterable<?> items) { return CollectionsKt.toSet(items); }

    /**
     * Unlike toSet and copyToSet, this returns a mutable set built with toMutableSet, keeping the
     * iteration order.
     */
    public static Set copyOfSet(Iterable<?> items) { return CollectionsKt.toMutableSet(items); }

    /**
     * Throws NoSuchElementException on an empty list, where firstOrNull and getFirstOrNull return
     * null.
     */
    public static Object first(List<?> list) { return CollectionsKt.first(list); }

    public static Object firstOrNull(List<?> list) { return CollectionsKt.firstOrNull(list); }

    public static Object getFirstOrNull(List<?> list) { return CollectionsKt.firstOrNull(list); }

    /**
     * Returns null for any index outside 0..size-1, negatives included: on a list of 3, index 3
     * gives null.
     */
    public static Object getOrNull(List<?> list, int index) { return CollectionsKt.getOrNull(list, index); }

    /**
     * On a list of 5, take(2) keeps the first two and drop(2) keeps the last three, and a negative
     * n throws IllegalArgumentException.
     */
    public static List take(Iterable<?> items, int n) { return CollectionsKt.take(items, n); }

    public static List drop(Iterable<?> items, int n) { return CollectionsKt.drop(items, n); }

    /**
     * Keeps the first occurrence of each element, in iteration order.
     */
    public static List distinct(Iterable<?> items) { return CollectionsKt.distinct(items); }

    /**
     * The elements are compared by their natural order, so they must be mutually Comparable.
     */
    public static List sortedCopy(Iterable items) { return CollectionsKt.sorted(items); }

    public static int sizeOrDefault(Iterable<?> items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }
}
