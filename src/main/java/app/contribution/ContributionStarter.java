/*
 * Runs as a suspend lambda in a coroutine scope and launches two child coroutines on that scope
 * for one fragment, one running the UI state observer and one running the event observer. create
 * builds a fresh instance that carries the fragment and stores the scope. invoke calls create and
 * runs the body at once.
 */
package app.contribution;

import async.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import collections.UnitValue;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import results.ResultChecks;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.cyrorio.cyravia.ui.contribution.ContributionFragment;

public final class ContributionStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and cast back to CoroutineScope in invokeSuspend; it stays null on an instance
     * that did not come from create.
     */
    public Object scope;

    public final ContributionFragment fragment;

    public ContributionStarter(ContributionFragment contributionFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = contributionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContributionStarter contributionStarter = new ContributionStarter(this.fragment, continuation);
        contributionStarter.scope = obj;
        return contributionStarter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ignores the value returned by invokeSuspend and always hands back the unit instance
        // itself.
        ContributionStarter contributionStarter = (ContributionStarter) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = UnitValue.INSTANCE;
        contributionStarter.invokeSuspend(unit);
        return unit;
    }

    // Starts one collector for the UI state and one for the events.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the body is resumed with a failure result, before any collector is launched.
        ResultChecks.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        final ContributionFragment contributionFragment = this.fragment;
        CoroutineLauncher.launch(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> ContributionUiObserverKt.ContributionUiObserver(contributionFragment, (kotlin.coroutines.Continuation) c), 3);
        CoroutineLauncher.launch(coroutineScope, null, (kotlin.jvm.functions.Function2) (s, c) -> ContributionEventObserverKt.ContributionEventObserver(contributionFragment, (kotlin.coroutines.Continuation) c), 3);
        return UnitValue.INSTANCE;
    }
}
