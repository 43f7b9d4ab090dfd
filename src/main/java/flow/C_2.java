package flow;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Kotlin's SetsKt.setOf under the short name its callers use. */
public final class C_2 {
    private C_2() {}

    public static Set V(Object[] elements) { return SetsKt.setOf(elements); }
}
