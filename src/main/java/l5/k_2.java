package l5;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt list functions under the short names their callers use. */
public final class k_2 {
    private k_2() {}

    public static List S(Object[] elements) { return CollectionsKt.listOf(elements); }

    public static int R(List<?> list) { return CollectionsKt.getLastIndex(list); }

    public static void W() { CollectionsKt.throwIndexOverflow(); }

    public static void V() { CollectionsKt.throwCountOverflow(); }
}
