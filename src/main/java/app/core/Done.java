package app.core;

import kotlin.Unit;

/** kotlin.Unit under the name the callbacks return it by (Done.VALUE is Unit.INSTANCE). */
public final class Done {
    public static final Unit VALUE = Unit.INSTANCE;

    private Done() {
    }
}
