package q5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Kotlin's SuspendLambda under the short name its subclasses extend: h is create, l is invokeSuspend. */
public abstract class i extends SuspendLambda {
    public i(int arity, Continuation completion) { super(arity, completion); }

    public Continuation h(Object value, Continuation completion) { return super.create(value, completion); }

    public abstract Object l(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) { return h(value, completion); }

    @Override
    protected final Object invokeSuspend(Object result) { return l(result); }
}
