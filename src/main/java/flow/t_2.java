package flow;

import java.util.Map;

/** Kotlin's empty Map (kotlin.collections.EmptyMap.INSTANCE) under the short name its callers use: field a. */
public final class t_2 {
    public static final Map a = kotlin.collections.MapsKt.emptyMap();

    private t_2() {}
}
