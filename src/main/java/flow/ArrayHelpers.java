package flow;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Kotlin's Array.asList under the name its callers use. */
public final class ArrayHelpers {
    private ArrayHelpers() {}

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }
}
