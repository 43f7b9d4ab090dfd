package l5;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Kotlin's ArraysKt.toList under the short name its callers use. */
public final class i {
    private i() {}

    public static List Y(Object[] elements) { return ArraysKt.toList(elements); }
}
