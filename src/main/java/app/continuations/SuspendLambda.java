package app.continuations;

import kotlin.coroutines.Continuation;

/** Kotlin's {@link kotlin.coroutines.jvm.internal.SuspendLambda} under the name its subclasses extend. */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) { super(arity, completion); }
}
