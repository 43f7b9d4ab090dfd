package flow;

import java.util.Map;
import kotlin.Pair;

/** Kotlin's MapsKt functions under the name and member names its callers use. */
public final class MapsKt {
    private MapsKt() {}

    public static int mapCapacity(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }

    public static int D(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }

    public static void putAll(Map map, Pair[] pairs) { kotlin.collections.MapsKt.putAll(map, pairs); }

    public static Map mapOf(Pair pair) { return kotlin.collections.MapsKt.mapOf(pair); }
}
