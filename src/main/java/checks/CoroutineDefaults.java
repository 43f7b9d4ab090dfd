package checks;

import dagger.hilt.internal.Preconditions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A shrinker-merged class of library statics: Kotlin's lazy and Hilt's Preconditions, under the member names its callers use. */
public final class CoroutineDefaults {
    private CoroutineDefaults() {}

    public static void checkState(boolean expression, String message) { Preconditions.checkState(expression, message); }

    public static Lazy lazy(Function0 initializer) { return LazyKt.lazy(initializer); }
}
