package flow;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt list functions under the name its callers use. */
public final class CollectionsKt__CollectionsKt {
    private CollectionsKt__CollectionsKt() {}

    public static List listOfNotNull(Object[] elements) { return CollectionsKt.listOfNotNull(elements); }

    public static List listOf(Object[] elements) { return CollectionsKt.listOf(elements); }

    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }
}
