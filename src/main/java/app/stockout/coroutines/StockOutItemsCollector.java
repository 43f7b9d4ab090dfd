/*
 * A coroutine body for the stock-out scan fragment that, when run in a CoroutineScope, hands six
 * collector jobs to H5.A_2.n, each built from the fragment and, for three of them, the adapter.
 * create and invoke follow the suspend lambda pattern: each invocation makes a fresh instance
 * carrying the scope, so separate runs never share one lambda object.
 */
package app.stockout.coroutines;

import app.scan.ScanProductAdapter;

import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 出库扫描页：在协程作用域内启动各个收集协程
 */
public final class StockOutItemsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only in create; invokeSuspend uses it as the scope for all six jobs.
     */
    public Object scope;
    public final StockOutScanFragment fragment;
    public final ScanProductAdapter adapter;

    public StockOutItemsCollector(StockOutScanFragment fragment, ScanProductAdapter adapter, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.fragment = fragment;
        this.adapter = adapter;
    }
    @Override
    public final Continuation create(Object value, Continuation p2) {
        StockOutItemsCollector sc = new StockOutItemsCollector(fragment, adapter, p2);
        sc.scope = value;
        return sc;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke casts p1 to CoroutineScope and starts the fresh instance with Unit as the resume
        // value.
        return ((StockOutItemsCollector) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        E.g_2.N($result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Every job builds a new collector object when it runs and passes only the continuation to
        // run; the fixed arguments null and 3 are the same for all six calls.
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ScanCollector(fragment,adapter).run((kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ScanItemSender(fragment,adapter).run((kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ErrorCollector(fragment).run((kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ScanFlowCollector(fragment,adapter).run((kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ScanCounterCollector(fragment).run((kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new SecondScanCollector(fragment).run((kotlin.coroutines.Continuation) c), 3);
        // Returns right after the six calls; nothing in this body waits on the jobs.
        return Unit.INSTANCE;
    }
}
