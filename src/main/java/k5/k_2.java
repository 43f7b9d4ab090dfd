package k5;

import kotlin.Unit;

/** Kotlin's Unit under the short name its callers use: a is Unit.INSTANCE. */
public final class k_2 {
    public static final Unit a = Unit.INSTANCE;

    private k_2() {}
}
