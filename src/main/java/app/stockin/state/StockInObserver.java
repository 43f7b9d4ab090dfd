/*
 * Runs on a coroutine scope and makes four calls through H5.A_2.n, each passing the
 * StockInFragment to one of the collect and combine functions. h makes a fresh copy holding the
 * scope, and invoke runs l on that copy.
 */
package app.stockin.state;

import com.cyrorio.cyravia.ui.stockin.StockInFragment;
import kotlin.Unit;

public final class StockInObserver extends q5.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final StockInFragment fragment;

    public StockInObserver(StockInFragment stockInFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = stockInFragment;
    }

    /**
     * Each call builds a new observer for the same fragment, so scope is never shared between
     * runs.
     */
    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        StockInObserver observer = new StockInObserver(fragment, continuation);
        observer.scope = obj;
        return observer;
    }

    /**
     * invoke returns Unit.INSTANCE whatever l returns; obj must be a CoroutineScope.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StockInObserver observer = (StockInObserver) h((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        observer.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        // scope is set only by h, so l expects to run on a copy made there.
        E.g_2.N(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // All four calls receive the same scope and fragment, with null and 3 as the other
        // arguments, and each lambda ignores its first parameter.
        StockInFragment stockInFragment = fragment;
        // One collecting job per observed state
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> CollectFirstFlowKt.collectFirstFlow(stockInFragment, (kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> CombineFirstStatesKt.combineFirstStates(stockInFragment, (kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> CombineSecondStatesKt.combineSecondStates(stockInFragment, (kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> CollectSecondFlowKt.collectSecondFlow(stockInFragment, (kotlin.coroutines.Continuation) c), 3);
        return Unit.INSTANCE;
    }
}
