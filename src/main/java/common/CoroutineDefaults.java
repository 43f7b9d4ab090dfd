package common;

import dagger.hilt.internal.Preconditions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A shrinker-merged class of library statics: Kotlin's lazy and Hilt's Preconditions, under the member names its callers use. The app's own members merged into it (toInt) are not library code and are not here. */
public final class CoroutineDefaults {
    private CoroutineDefaults() {}

    public static void checkState(boolean expression, String message) { Preconditions.checkState(expression, message); }

    public static Lazy lazy(Function0 initializer) { return LazyKt.lazy(initializer); }

    /** The week pager's page of a week start (app.ui.ViewHelpers.weekPageIndex), as the all-records screen calls it. */
    public static int toInt(long weekStart) { return app.ui.ViewHelpers.weekPageIndex(weekStart); }
}
