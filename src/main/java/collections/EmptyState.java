package collections;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Kotlin's empty map (kotlin.collections.EmptyMap) under the name its caller uses. */
public final class EmptyState {
    private EmptyState() {}

    public static final Map EMPTY = MapsKt.emptyMap();
}
