/*
 * Starts every flow collector behind the shelf-life calendar screen. create binds the
 * CoroutineScope given as the receiver, and invokeSuspend launches eleven child coroutines into
 * that scope, then returns at once. Two of them share one mutable day value, so a change made by
 * one is seen by the other. All of them end when the scope is cancelled.
 */
package app.shelflife;

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.LongRef;
import launcher.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.media.DateUtils;

public final class ShelfLifeCalendarLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ShelfLifeCalendarFragment fragment;

    public ShelfLifeCalendarLoader(ShelfLifeCalendarFragment shelfLifeCalendarFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = shelfLifeCalendarFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh instance per run so that the scope field is not shared between runs.
        ShelfLifeCalendarLoader shelfLifeCalendarLoader = new ShelfLifeCalendarLoader(this.fragment, continuation);
        shelfLifeCalendarLoader.scope = obj;
        return shelfLifeCalendarLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShelfLifeCalendarLoader shelfLifeCalendarLoader = (ShelfLifeCalendarLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        shelfLifeCalendarLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result before launching anything.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Holds the start of today in a mutable box. The same box goes to the action collector and
        // the delay collector, so both read and update one day value rather than separate copies.
        LongRef longRef = new LongRef();
        longRef.element = DateUtils.startOfToday();
        ShelfLifeCalendarFragment shelfLifeCalendarFragment = this.fragment;
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, cont) -> ShelfLifeActionCollectorKt.collectActions(shelfLifeCalendarFragment, longRef, (Continuation) cont), 3);
        // These children receive only the fragment, so they do not see the shared day box.
        CoroutineLauncher.launch(coroutineScope, null, new ShelfLifeCalendarFlowCollectorM(shelfLifeCalendarFragment), 3);
        CoroutineLauncher.launch(coroutineScope, null, new ShelfLifeCalendarFlowCollectorT(shelfLifeCalendarFragment), 3);
        CoroutineLauncher.launch(coroutineScope, null, new ShelfLifeCalendarFlowCollectorO(shelfLifeCalendarFragment), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, cont) -> ShelfLifeCalendarDelayCollectorKt.shelfLifeCalendarDelayCollector(shelfLifeCalendarFragment, longRef, (Continuation) cont), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, cont) -> ShelfLifeCalendarQueryCollectorKt.shelfLifeCalendarQueryCollector(shelfLifeCalendarFragment, (Continuation) cont), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, cont) -> ShelfLifeCalendarJobCollectorKt.shelfLifeCalendarJobCollector(shelfLifeCalendarFragment, (Continuation) cont), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, cont) -> ShelfLifeCalendarUpdateCollectorKt.shelfLifeCalendarUpdateCollector(shelfLifeCalendarFragment, (Continuation) cont), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, cont) -> ShelfLifeCalendarWriteCollectorKt.shelfLifeCalendarWriteCollector(shelfLifeCalendarFragment, (Continuation) cont), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, cont) -> ShelfLifeFilterCollectorKt.collectFilters(shelfLifeCalendarFragment, (Continuation) cont), 3);
        CoroutineLauncher.launch(coroutineScope, null, (Function2) (scope, cont) -> ShelfLifeStatusCollectorKt.collectStatus(shelfLifeCalendarFragment, (Continuation) cont), 3);
        return Unit.INSTANCE;
    }
}
