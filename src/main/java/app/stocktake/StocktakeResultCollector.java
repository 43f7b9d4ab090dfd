/*
 * Coroutine body that, when started in a scope, launches eight sibling coroutines for one
 * StocktakeResultFragment, each running a different collector bound to that fragment. The order is
 * selection, count, status, items, summary, page, total, refresh. create builds a fresh copy
 * carrying the scope, and invoke makes such a copy and runs its body immediately. The body returns
 * as soon as all eight launches have been issued.
 */
package app.stocktake;

import app.coroutines.CoroutineLauncher;
import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StocktakeResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope passed to create. invokeSuspend casts it to CoroutineScope, so running the
     * body on an instance that did not come from create passes a null scope to every launch.
     */
    public Object scope;
    public final StocktakeResultFragment fragment;

    public StocktakeResultCollector(StocktakeResultFragment stocktakeResultFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = stocktakeResultFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every start gets its own instance, so the scope field is never shared between runs; only
        // the fragment reference is copied across.
        StocktakeResultCollector stocktakeResultCollector = new StocktakeResultCollector(this.fragment, continuation);
        stocktakeResultCollector.scope = obj;
        return stocktakeResultCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StocktakeResultCollector stocktakeResultCollector = (StocktakeResultCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is ignored; invoke always reports Unit.
        stocktakeResultCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value is a failed Result. The Unit supplied by invoke never is
        // one, so this only matters on other resume paths.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        StocktakeResultFragment stocktakeResultFragment = this.fragment;
        // All eight launches share the same context and option arguments. Nothing they return is
        // kept, so this body cannot await or cancel the collectors it starts.
        CoroutineLauncher.launch(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ResultSelectionCollector(stocktakeResultFragment).run((kotlin.coroutines.Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ResultCountCollector(stocktakeResultFragment).run((kotlin.coroutines.Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ResultStatusCollector(stocktakeResultFragment).run((kotlin.coroutines.Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ResultItemsCollector(stocktakeResultFragment).run((kotlin.coroutines.Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ResultSummaryCollector(stocktakeResultFragment).run((kotlin.coroutines.Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ResultPageCollector(stocktakeResultFragment).run((kotlin.coroutines.Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ResultTotalCollector(stocktakeResultFragment).run((kotlin.coroutines.Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> new ResultRefreshCollector(stocktakeResultFragment).run((kotlin.coroutines.Continuation) c), 3);
        return Unit.INSTANCE;
    }
}
