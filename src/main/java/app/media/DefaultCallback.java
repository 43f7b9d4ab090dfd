package app.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callbacks ViewUtils.showListDialog uses when the caller leaves one out: kind 0 for a picked
 * item, 1 for confirm. Both ignore the value.
 */
public final class DefaultCallback implements Function1<Object, Unit> {
    public final int kind;

    public DefaultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        return Unit.INSTANCE;
    }
}
