/*
 * Coroutine body that, once run with a scope, hands six collecting lambdas to H5.A_2.n, one for
 * each piece of stocktake history state. Five of them collect a HistoryViewModel flow (pages,
 * loading, hasMore, error, offline) into a HistoryStateCollector whose kind, 0 to 4, matches that
 * flow. The sixth calls HistoryFlowCollectorKt.collectDateRange. h makes a fresh instance carrying
 * the scope, and invoke runs h and then l on it, so the scope field is set before l reads it.
 */
package app.stocktake;

import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment;
import kotlin.Unit;

public final class HistoryObserveCoroutine extends q5.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final StocktakeHistoryFragment fragment;
    /**
     * Set only by h, and null on an instance made by the constructor alone; l casts it to
     * CoroutineScope.
     */
    public Object scope;

    public HistoryObserveCoroutine(StocktakeHistoryFragment stocktakeHistoryFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = stocktakeHistoryFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        HistoryObserveCoroutine historyObserveCoroutine = new HistoryObserveCoroutine(this.fragment, continuation);
        historyObserveCoroutine.scope = obj;
        return historyObserveCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance rather than reusing this one.
        HistoryObserveCoroutine historyObserveCoroutine = (HistoryObserveCoroutine) h((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        historyObserveCoroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        E.g_2.N(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        StocktakeHistoryFragment stocktakeHistoryFragment = this.fragment;
        // Each lambda passes its own continuation c to collect, and the kind given to
        // HistoryStateCollector decides which branch handles the values.
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> stocktakeHistoryFragment.getViewModel().getPagesFlow().collect(new HistoryStateCollector(stocktakeHistoryFragment, 0), (kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> stocktakeHistoryFragment.getViewModel().getLoadingFlow().collect(new HistoryStateCollector(stocktakeHistoryFragment, 1), (kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> stocktakeHistoryFragment.getViewModel().getHasMoreFlow().collect(new HistoryStateCollector(stocktakeHistoryFragment, 2), (kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> stocktakeHistoryFragment.getViewModel().getErrorFlow().collect(new HistoryStateCollector(stocktakeHistoryFragment, 3), (kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> stocktakeHistoryFragment.getViewModel().getOfflineFlow().collect(new HistoryStateCollector(stocktakeHistoryFragment, 4), (kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> HistoryFlowCollectorKt.collectDateRange(stocktakeHistoryFragment, (kotlin.coroutines.Continuation) c), 3);
        return Unit.INSTANCE;
    }
}
