package l5;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Kotlin's MapsKt functions under the short names their callers use. */
public final class x_2 {
    private x_2() {}

    public static int D(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }

    public static Map I(Map<?, ?> map) { return MapsKt.toMutableMap(map); }
}
