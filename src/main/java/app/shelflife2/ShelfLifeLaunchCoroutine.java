/*
 * Starts the fragment's five flow observers as sibling coroutines in one scope. create copies the
 * fragment into a new instance and stores the receiving scope on it. invoke runs that instance's
 * body at once. The body launches jobs that observe the product state, the items source, the
 * items, the refreshing flag and the filter, and then returns.
 */
package app.shelflife2;

import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShelfLifeLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The receiver scope is set only by create, and invokeSuspend reads it, so the body must run
     * on an instance made by create.
     */
    public Object scope;
    public final ShelfLifeFragment fragment;

    public ShelfLifeLaunchCoroutine(ShelfLifeFragment shelfLifeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = shelfLifeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShelfLifeLaunchCoroutine shelfLifeLaunchCoroutine = new ShelfLifeLaunchCoroutine(this.fragment, continuation);
        shelfLifeLaunchCoroutine.scope = obj;
        return shelfLifeLaunchCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per call keeps each run's scope apart from this instance.
        ShelfLifeLaunchCoroutine shelfLifeLaunchCoroutine = (ShelfLifeLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        shelfLifeLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure, before any job is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        ShelfLifeFragment shelfLifeFragment = this.fragment;
        // Each launch returns at once, so the five observers run concurrently and none waits for
        // another.
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> ObserveShelfStateJobKt.observeProductState(shelfLifeFragment, (Continuation) c), 3);
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> ObserveShelfEventJobKt.observeItemsSource(shelfLifeFragment, (Continuation) c), 3);
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> ObserveShelfAlertJobKt.observeItems(shelfLifeFragment, (Continuation) c), 3);
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> ObserveShelfRefreshJobKt.observeRefreshing(shelfLifeFragment, (Continuation) c), 3);
        CoroutineLauncher.launch(scope, null, (Function2) (s, c) -> ObserveShelfFilterJobKt.observeFilter(shelfLifeFragment, (Continuation) c), 3);
        // Returns without suspending, and the launched jobs keep running after this body ends.
        return Unit.INSTANCE;
    }
}
