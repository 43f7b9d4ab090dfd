package flow;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's empty map under the name its callers use; EMPTY and INSTANCE are the same map. */
public final class CameraSelectorKeys {
    public static final Map EMPTY = MapsKt.emptyMap();
    public static final Map INSTANCE = EMPTY;

    private CameraSelectorKeys() {
    }
}
