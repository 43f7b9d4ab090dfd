package app.stockin.state;

import com.cyrorio.cyravia.ui.stockin.StockInFragment;

/**
 * Coroutine block that starts four independent collectors on the scope it is given.
 */
public final class StockInObserver extends q5.i implements x5.p_2 {
    public Object scope;
    public final StockInFragment fragment;

    public StockInObserver(StockInFragment stockInFragment, o5.d_2 continuation) {
        super(2, continuation);
        this.fragment = stockInFragment;
    }

    @Override
    public final o5.d_2 h(Object obj, o5.d_2 continuation) {
        StockInObserver observer = new StockInObserver(fragment, continuation);
        // Keeps the scope so l can launch into it. Each h call returns a new instance, so scopes
        // are never shared.
        observer.scope = obj;
        return observer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance and runs it once with unit.
        StockInObserver observer = (StockInObserver) h((H5.x_2) obj, (o5.d_2) obj2);
        k5.k_2 unit = k5.k_2.a;
        observer.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        E.g_2.N(obj);
        H5.x_2 coroutineScope = (H5.x_2) this.scope;
        StockInFragment stockInFragment = fragment;
        // One collecting job per observed state
        H5.A_2.n(coroutineScope, null, new CollectFirstFlow(stockInFragment, null), 3);
        // Each launch is its own job, so one collector suspending does not hold back the others.
        H5.A_2.n(coroutineScope, null, new CombineFirstStates(stockInFragment, null), 3);
        H5.A_2.n(coroutineScope, null, new CombineSecondStates(stockInFragment, null), 3);
        H5.A_2.n(coroutineScope, null, new CollectSecondFlow(stockInFragment, null), 3);
        return k5.k_2.a;
    }
}
