package app.coroutine.suspend;

import kotlin.coroutines.Continuation;

/** Kotlin's SuspendLambda (its create(receiver, completion) is the one its callers use) under this name. */
public abstract class SuspendLambdaBase extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
