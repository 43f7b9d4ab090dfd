/*
 * A coroutine body for the stock-out result fragment: run in a scope, it hands three jobs to
 * H5.A_2.n, one built from the fragment alone and two from the fragment with the
 * ProductListAdapter. Each invocation goes through create, which copies fragment and model into a
 * fresh instance and stores the scope.
 */
package app.stockout.coroutines;

import com.cyrorio.cyravia.ui.stockout.StockOutResultFragment;

import app.inventory.ui.ProductListAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 出库结果页：在协程作用域内启动各个收集协程
 */
public final class StockOutResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Stored by create and read back in invokeSuspend as the CoroutineScope for all three jobs.
     */
    public Object scope;
    public final StockOutResultFragment fragment;


    /**
     * Holds a ProductListAdapter, passed on to ResultPoster and ItemCollector.
     */
    public final ProductListAdapter model;

    public StockOutResultCollector(StockOutResultFragment fragment, ProductListAdapter model, Continuation continuation) {

        super(2, continuation);
        this.fragment = fragment;
        this.model = model;
    }
    @Override
    public final Continuation create(Object value, Continuation p2) {
        StockOutResultCollector sc = new StockOutResultCollector(fragment, model, p2);
        sc.scope = value;
        return sc;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unit is the start value; the body only passes it to E.g_2.N.
        return ((StockOutResultCollector) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        E.g_2.N($result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ResultCollector(fragment).run((kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ResultPoster(fragment,model).run((kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ItemCollector(fragment,model).run((kotlin.coroutines.Continuation) c), 3);

        // Returns Unit at once; nothing here waits on the three jobs.
        return Unit.INSTANCE;
    }
}
