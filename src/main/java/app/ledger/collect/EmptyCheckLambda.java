/*
 * Suspend lambda that takes an integer and reports whether it is zero. create copies the argument
 * into state on a fresh instance bound to the given continuation, and invoke builds such a copy
 * and runs invokeSuspend on it at once, which returns Boolean true only when state is 0.
 */
package app.ledger.collect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptyCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        EmptyCheckLambda copy = new EmptyCheckLambda(2, completion);
        copy.state = ((Number) value).intValue();
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int intValue = ((Number) value).intValue();
        Continuation continuation = (Continuation) completion;
        return ((EmptyCheckLambda) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any failure carried in the result is rethrown before state is read, so a failed
        // resumption never yields a boolean.
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(state == 0);
    }

    public EmptyCheckLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
