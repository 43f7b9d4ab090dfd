package support;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A shrinker-merged class of library statics: Kotlin's lazy and Hilt's Preconditions, under the member names its callers use. The app's own members merged into it (toWeekPosition) are not library code and are not here. */
public final class CoroutineDefaults {
    private CoroutineDefaults() {}

    public static Lazy lazy(Function0 initializer) { return LazyKt.lazy(initializer); }
}
