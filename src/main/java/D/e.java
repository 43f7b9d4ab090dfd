package D;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A shrinker-merged class of library statics: Kotlin's lazy and Hilt's Preconditions.checkState. */
public final class e {
    private e() {}

    public static Lazy A(Function0 initializer) { return LazyKt.lazy(initializer); }

    public static void e(boolean expression, String message) { dagger.hilt.internal.Preconditions.checkState(expression, message); }
}
