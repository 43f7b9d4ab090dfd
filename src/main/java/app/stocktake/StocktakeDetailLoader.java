/*
 * Coroutine body that, when started in a scope, launches five sibling coroutines for one
 * StocktakeDetailFragment, each running a different collector bound to that fragment. The order is
 * selection, count, status, items, summary. create builds a fresh copy that carries the scope, and
 * invoke makes such a copy and runs its body at once. The body returns once all five launches are
 * issued.
 */
package app.stocktake;

import app.coroutines.CoroutineLauncher;
import com.cyrorio.cyravia.ui.stocktake.StocktakeDetailFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StocktakeDetailLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. invokeSuspend casts it to CoroutineScope, so running the body on an
     * instance that did not come from create hands a null scope to every launch.
     */
    public Object scope;
    public final StocktakeDetailFragment fragment;

    public StocktakeDetailLoader(StocktakeDetailFragment stocktakeDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = stocktakeDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, so one run's scope never leaks into another; only the
        // fragment reference is carried over.
        StocktakeDetailLoader stocktakeDetailLoader = new StocktakeDetailLoader(this.fragment, continuation);
        stocktakeDetailLoader.scope = obj;
        return stocktakeDetailLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StocktakeDetailLoader stocktakeDetailLoader = (StocktakeDetailLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's own return value is discarded, and invoke reports Unit.
        stocktakeDetailLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value is a failed Result. The Unit that invoke passes is never
        // one.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        StocktakeDetailFragment stocktakeDetailFragment = this.fragment;
        // All five launches use the same context and option arguments. Nothing they return is kept
        // here, so this body neither awaits nor cancels the collectors.
        CoroutineLauncher.launch(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new DetailSelectionCollector(stocktakeDetailFragment).run((kotlin.coroutines.Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new DetailCountCollector(stocktakeDetailFragment).run((kotlin.coroutines.Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new DetailStatusCollector(stocktakeDetailFragment).run((kotlin.coroutines.Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new DetailItemsCollector(stocktakeDetailFragment).run((kotlin.coroutines.Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new DetailSummaryCollector(stocktakeDetailFragment).run((kotlin.coroutines.Continuation) c), 3);
        return Unit.INSTANCE;
    }
}
