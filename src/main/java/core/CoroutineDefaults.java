package core;

import dagger.hilt.internal.Preconditions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A shrinker-merged class of library statics: Kotlin's lazy and Hilt's Preconditions, under the member names its callers use. The app's own members merged into it (colorResForDays, formatExpireDate, daysUntil, expireInText, expireColorRes) are not library code and are not here. */
public final class CoroutineDefaults {
    private CoroutineDefaults() {}

    public static void checkState(boolean expression, String message) { Preconditions.checkState(expression, message); }

    public static void checkArgument(boolean expression, String message) { Preconditions.checkArgument(expression, message); }

    public static Lazy lazyOf(Function0 initializer) { return LazyKt.lazy(initializer); }

    public static Lazy lazy(Function0 initializer) { return LazyKt.lazy(initializer); }
}
