package collections;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Kotlin's listOfNotNull and asList (CollectionsKt, ArraysKt) under the name its callers use. */
public final class ArrayUtils {
    private ArrayUtils() {}

    public static List listOfNotNull(Object[] elements) { return CollectionsKt.listOfNotNull(elements); }

    public static List asList(Object[] elements) { return ArraysKt.asList(elements); }
}
