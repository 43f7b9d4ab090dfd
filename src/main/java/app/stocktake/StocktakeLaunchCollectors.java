/*
 * Starts three jobs for the fragment on one scope: a lambda that runs collectCountFlow, a
 * StocktakeCountObserver and a StocktakeCountCollector, each handed to A_2.n in that order. invoke
 * does not run on the instance it is called on; it builds a fresh copy through h, with the scope
 * stored in it, and runs l on that copy.
 */
package app.stocktake;

import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment;
import kotlin.Unit;

public final class StocktakeLaunchCollectors extends q5.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final StocktakeCountFragment fragment;

    public StocktakeLaunchCollectors(StocktakeCountFragment stocktakeCountFragment, kotlin.coroutines.Continuation d_) {
        super(2, d_);
        this.fragment = stocktakeCountFragment;
    }

    @Override // q5.i
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies the fragment into a new instance and stores obj as its scope, which l later casts
        // to CoroutineScope.
        StocktakeLaunchCollectors collectors = new StocktakeLaunchCollectors(fragment, continuation);
        collectors.scope = obj;
        return collectors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StocktakeLaunchCollectors collectors = (StocktakeLaunchCollectors) h((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unitInstance = Unit.INSTANCE;
        // Whatever l returns is dropped; invoke always returns Unit.
        collectors.l(unitInstance);
        return unitInstance;
    }

    @Override // q5.i
    public final Object l(Object obj) {
        E.g_2.N(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        StocktakeCountFragment fragment2 = fragment;
        // All three launches share the scope stored by h and get null as their second argument.
        H5.A_2.n(scope, null, (kotlin.jvm.functions.Function2) (s, c) -> CountFlowCollectorKt.collectCountFlow(fragment2, (kotlin.coroutines.Continuation) c), 3);
        H5.A_2.n(scope, null, new StocktakeCountObserver(fragment2, null), 3);
        H5.A_2.n(scope, null, new StocktakeCountCollector(fragment2, null), 3);
        return Unit.INSTANCE;
    }
}
