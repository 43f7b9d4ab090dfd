/*
 * Coroutine body that launches two child coroutines for a PriceAdviceFragment,
 * PriceAdviceStateCollector and PriceAdviceSelectionCollector, in the scope it receives. create
 * copies the lambda with that scope, and invoke creates a copy and runs it straight away.
 * invokeSuspend only launches and never suspends, so it returns Unit at once while both children
 * keep running in the same scope.
 */
package app.pricing;

import com.cyrorio.cyravia.ui.pricing.PriceAdviceFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import jobs.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import results.ResultKt;

public final class ObserveStateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PriceAdviceFragment fragment;

    public Object scope;

    public ObserveStateSuspend(PriceAdviceFragment priceAdviceFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = priceAdviceFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ObserveStateSuspend observeState = new ObserveStateSuspend(this.fragment, completion);
        // The scope arrives as the value argument and is stored here for invokeSuspend to read; a
        // copy made without it would have no scope to launch in.
        observeState.scope = value;
        return observeState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ObserveStateSuspend observeState = (ObserveStateSuspend) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        observeState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.N(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        PriceAdviceFragment priceAdviceFragment = this.fragment;
        // Both launches share coroutineScope, so cancelling that scope stops both collectors
        // together.
        CoroutineLauncher.launch(coroutineScope, null, new PriceAdviceStateCollector(priceAdviceFragment, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, new PriceAdviceSelectionCollector(priceAdviceFragment, null), 3);
        return Unit.INSTANCE;
    }
}
