/*
 * Continuation for TeamManageViewModel.selectFirstTeam: invokeSuspend keeps the resumed value in
 * result and calls selectFirstTeam again with null arguments and itself as the continuation.
 */
package app.team;

import app.account2.TeamWithMembers;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JoinTeamContinuation extends ContinuationImpl {
    public TeamManageViewModel savedRepo;
    public String teamName;
    public TeamWithMembers team;
    public Object result;
    public int label;
    public final TeamManageViewModel repo;

    public JoinTeamContinuation(TeamManageViewModel repo, ContinuationImpl continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit, leaving label's other bits untouched.
        this.label |= Integer.MIN_VALUE;
        return TeamManageViewModel.selectFirstTeam(repo, null, null, this);
    }
}
