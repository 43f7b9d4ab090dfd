/*
 * Pairs a display mode and a long time value as a three-argument suspend lambda, the third
 * argument being the continuation, which suits combining two flows. Each invoke builds a new
 * instance, stores both values on it and returns the Pair from invokeSuspend without suspending.
 */
package app.shelflife;

import kotlin.coroutines.Continuation;
import app.kotlin.collections.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ModeAndTimeProvider extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ShelfLifeMode mode;
    public long time;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ShelfLifeMode shelfLifeMode = (ShelfLifeMode) obj;
        long longValue = ((Number) obj2).longValue();
        // A new instance per call keeps the mode and time of concurrent calls apart.
        ModeAndTimeProvider provider = new ModeAndTimeProvider(3, (Continuation) obj3);
        provider.mode = shelfLifeMode;
        provider.time = longValue;
        return provider.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The time is boxed so that it can go into the Pair alongside the enum.
        return new Pair(this.mode, new Long(this.time));
    }

    public ModeAndTimeProvider(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
