package collections;

import kotlin.Unit;

/** Kotlin's Unit under the name its callers use: INSTANCE is Unit.INSTANCE. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {}
}
