/*
 * A suspend lambda that, when it runs, starts two coroutines in the scope it was given, both tied
 * to the same AdTestFragment. create stores that scope in pendingEvent, and invokeSuspend reads it
 * back. This means each call gets a fresh instance built through create before it runs.
 */
package app.commerce;

import com.cyrorio.cyravia.ui.debug.AdTestFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RenderContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the first argument passed to create. invokeSuspend casts it to CoroutineScope, so it
     * must be one.
     */
    public Object pendingEvent;
    public final AdTestFragment fragment;

    /**
     * The arity of 2 passed to super matches the two parameters of Function2.
     */
    public RenderContinuation(final AdTestFragment receiver, final Continuation continuation) {
        super(2, continuation);
        this.fragment = receiver;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        RenderContinuation lambda = new RenderContinuation(this.fragment, continuation);
        lambda.pendingEvent = o;
        return lambda;
    }

    @Override
    public final Object invoke(final Object scope, final Object o) {
        final RenderContinuation lambda = (RenderContinuation) RenderContinuation.this.create((CoroutineScope)scope, (Continuation)o);
        final Unit a = Unit.INSTANCE;
        lambda.invokeSuspend(a);
        return a;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        E.g_2.N(o);
        // This is the scope that create stored. Both jobs below are started in it, so they share
        // its lifetime.
        final CoroutineScope scope = (CoroutineScope)this.pendingEvent;
        final AdTestFragment adTestFragment = this.fragment;
        // Starts the two collecting coroutines in the given scope.
        H5.A_2.n(scope, null, new ObserveAdTestStateJob(adTestFragment, null), 3);
        H5.A_2.n(scope, null, new AdTestCollectJob(adTestFragment, null), 3);
        return Unit.INSTANCE;
    }
}
