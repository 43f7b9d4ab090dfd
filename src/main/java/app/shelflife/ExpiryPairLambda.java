/*
 * Coroutine step that joins a time in milliseconds and an includeArchived flag into a kotlin Pair.
 * invoke unboxes the two values, stores them on a fresh instance tied to the caller's
 * continuation, and runs invokeSuspend directly, which returns the Pair without suspending.
 */
package app.shelflife;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ExpiryPairLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean includeArchived;
    public long timeMillis;

    public ExpiryPairLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object time, Object flag, Object continuation) {
        // These casts throw ClassCastException unless the first value is a Number and the second a
        // Boolean.
        long timeMillis = ((Number) time).longValue();
        boolean includeArchived = ((Boolean) flag).booleanValue();
        ExpiryPairLambda expiryPairLambda = new ExpiryPairLambda(3, (Continuation) continuation);
        expiryPairLambda.timeMillis = timeMillis;
        expiryPairLambda.includeArchived = includeArchived;
        return expiryPairLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return new Pair(Long.valueOf(this.timeMillis), Boolean.valueOf(this.includeArchived));
    }
}
