package flow;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Kotlin's SetsKt.setOf under the short name its callers use. */
public final class C_2 {
    private C_2() {}

    public static Set V(Object[] elements) { return SetsKt.setOf(elements); }

    /** SetsKt.plus(set, elements): the set with all of elements added. */
    public static Set U(Set set, Iterable elements) { return SetsKt.plus(set, elements); }

    /** SetsKt.minus(set, elements): the set without any of elements. */
    public static Set S(Set set, Iterable elements) { return SetsKt.minus(set, elements); }
}
