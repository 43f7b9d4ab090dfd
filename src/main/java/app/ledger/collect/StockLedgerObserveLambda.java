/*
 * Suspend lambda run with a CoroutineScope; it starts one child coroutine per fragment observer
 * and then returns. create stores the scope in value on a fresh copy, and invokeSuspend launches
 * each observer into that scope, so all of them share its lifetime and are cancelled together with
 * it.
 */
package app.ledger.collect;

import kotlin.ResultKt;
import jobs.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StockLedgerObserveLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope given to create; invokeSuspend casts it back.
     */
    public Object value;
    public final StockLedgerFragment fragment;

    public StockLedgerObserveLambda(StockLedgerFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StockLedgerObserveLambda copy = new StockLedgerObserveLambda(this.fragment, continuation);
        copy.value = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StockLedgerObserveLambda copy = (StockLedgerObserveLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend only launches children and never suspends, so its result can be dropped
        // and Unit returned at once.
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.value;
        StockLedgerFragment ledger = this.fragment;
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> ObserveLoadingCoroutineKt.observeLoading(ledger, (Continuation) c), 3);
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> ObserveHintCoroutineKt.observeHint(ledger, (Continuation) c), 3);
        // A new collector object is made for each launch, each bound to this fragment, covering
        // has-more, total, paused, offline, refreshing, error and month.
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> new LedgerFlowCollectorHasMore(ledger).invoke((CoroutineScope) s, (Continuation) c), 3);
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> new LedgerFlowCollectorTotal(ledger).invoke((CoroutineScope) s, (Continuation) c), 3);
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> new LedgerFlowCollectorPaused(ledger).invoke((CoroutineScope) s, (Continuation) c), 3);
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> new LedgerFlowCollectorOffline(ledger).invoke((CoroutineScope) s, (Continuation) c), 3);
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> new LedgerFlowCollectorRefreshing(ledger).invoke((CoroutineScope) s, (Continuation) c), 3);
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> new LedgerFlowCollectorError(ledger).invoke((CoroutineScope) s, (Continuation) c), 3);
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> new LedgerFlowCollectorMonth(ledger).invoke((CoroutineScope) s, (Continuation) c), 3);
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> ObserveUiStateCoroutineKt.observeUiState(ledger, (Continuation) c), 3);
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> ObserveEventCoroutineKt.observeEvent(ledger, (Continuation) c), 3);
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> ObserveAlertCoroutineKt.observeAlert(ledger, (Continuation) c), 3);
        return Unit.INSTANCE;
    }
}
