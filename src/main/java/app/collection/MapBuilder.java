package app.collection;

import java.util.LinkedHashMap;
import java.util.Map;

/** Dagger's MapBuilder under the name its callers use: a map sized for the expected entries. */
public final class MapBuilder {
    public final Map map;

    public MapBuilder(int expectedSize) {
        this.map = new LinkedHashMap(expectedSize < 3 ? expectedSize + 1 : expectedSize + expectedSize / 3);
    }
}
