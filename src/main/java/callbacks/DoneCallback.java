package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The batch-limit callback of a scan commit that runs after the batch was unlocked (kind 0): the
 * unlock already answered the limit, so a reported pause is not acted on again.
 */
public final class DoneCallback implements Function1<Object, Unit> {
    public final int kind;

    public DoneCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object pause) {
        return Unit.INSTANCE;
    }
}
