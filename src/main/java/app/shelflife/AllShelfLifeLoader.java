/*
 * Starts every flow collector behind the all-shelf-life screen from a single coroutine body.
 * create binds the CoroutineScope given as the receiver, and invokeSuspend launches ten child
 * coroutines in that scope and then returns without waiting for them. Each child collects on its
 * own, and all of them stop when the scope is cancelled.
 */
package app.shelflife;

import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import launcher.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AllShelfLifeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only in create. It holds the CoroutineScope that the child collectors are launched into.
     */
    public Object scope;
    public final AllShelfLifeFragment fragment;

    public AllShelfLifeLoader(AllShelfLifeFragment allShelfLifeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = allShelfLifeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AllShelfLifeLoader allShelfLifeLoader = new AllShelfLifeLoader(this.fragment, continuation);
        allShelfLifeLoader.scope = obj;
        return allShelfLifeLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a bound copy and runs its body once. The body never suspends, so Unit is returned
        // directly rather than a suspension marker.
        AllShelfLifeLoader allShelfLifeLoader = (AllShelfLifeLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        allShelfLifeLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result that was passed in, before any child is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AllShelfLifeFragment allShelfLifeFragment = this.fragment;
        // The launch order only fixes start order. None of these children waits for another or
        // shares a result with another here.
        CoroutineLauncher.launch(coroutineScope, null, new AllShelfLifeFilterCollector(allShelfLifeFragment, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, cont) -> AllShelfLifeCombineCollectorKt.collectCombined(allShelfLifeFragment, (Continuation) cont), 3);
        CoroutineLauncher.launch(coroutineScope, null, new AllShelfLifeFlowCollectorK(allShelfLifeFragment), 3);
        CoroutineLauncher.launch(coroutineScope, null, new AllShelfLifeFlowCollectorI(allShelfLifeFragment), 3);
        CoroutineLauncher.launch(coroutineScope, null, new AllShelfLifeFlowCollectorN(allShelfLifeFragment), 3);
        CoroutineLauncher.launch(coroutineScope, null, new AllShelfLifeFlowCollectorL(allShelfLifeFragment), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, cont) -> AllShelfLifeStatsCollectorKt.allShelfLifeStatsCollector(allShelfLifeFragment, (Continuation) cont), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, cont) -> AllShelfLifeRefreshCollectorKt.allShelfLifeRefreshCollector(allShelfLifeFragment, (Continuation) cont), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, cont) -> AllShelfLifeDetailCollectorKt.allShelfLifeDetailCollector(allShelfLifeFragment, (Continuation) cont), 3);
        CoroutineLauncher.launch(coroutineScope, null, new AllShelfLifeTitleCollector(allShelfLifeFragment, null), 3);
        return Unit.INSTANCE;
    }
}
