package result;

import kotlin.Unit;

/** Kotlin's Unit under the name its callers use: INSTANCE is Unit.INSTANCE. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {}
}
