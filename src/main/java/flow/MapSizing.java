package flow;

/** Kotlin's MapsKt.mapCapacity (the LinkedHashMap capacity for an expected size) under the name its callers use (see flow.MapsKt). */
public final class MapSizing {
    private MapSizing() {}

    public static int mapCapacity(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }
}
