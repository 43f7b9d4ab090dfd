/*
 * A coroutine body that hands two collectors to H5.A_2.n with its own scope, one for the team
 * screen's UI state and one for its events, and then finishes. create builds a new instance for
 * the same fragment and stores the scope in it. invoke calls create and then runs invokeSuspend
 * once, returning Unit.
 */
package app.team;

import com.cyrorio.cyravia.ui.team.TeamManageFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TeamManageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final TeamManageFragment fragment;

    public TeamManageLoadCoroutine(TeamManageFragment teamManageFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = teamManageFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TeamManageLoadCoroutine teamManageLoadCoroutine = (TeamManageLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        teamManageLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TeamManageLoadCoroutine teamManageLoadCoroutine = new TeamManageLoadCoroutine(this.fragment, continuation);
        // invokeSuspend reads the scope from this field, so create must run before it.
        teamManageLoadCoroutine.scope = obj;
        return teamManageLoadCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value holds a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TeamManageFragment teamManageFragment = this.fragment;
        // Collect UI state and one-off events side by side
        H5.A_2.n(coroutineScope, null, new CollectTeamStateCoroutine(teamManageFragment, null), 3);
        H5.A_2.n(coroutineScope, null, new TeamEventCollector(teamManageFragment, null), 3);
        return Unit.INSTANCE;
    }
}
