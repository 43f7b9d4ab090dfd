package D;

import dagger.hilt.internal.Preconditions;

/** A shrinker-merged class of library statics: Hilt's Preconditions.checkState under the name its callers use. The app's own member merged into it (showRecordOptions) is not library code and is not here. */
public final class CoroutineDefaults {
    private CoroutineDefaults() {}

    public static void checkState(boolean expression, String message) { Preconditions.checkState(expression, message); }
}
