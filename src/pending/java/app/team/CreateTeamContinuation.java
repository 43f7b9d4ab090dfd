/*
 * Continuation for TeamManageViewModel.switchTeam: when resumed, it stores the incoming value in
 * result and calls switchTeam again with null arguments and itself as the continuation.
 */
package app.team;

import app.account2.TeamWithMembers;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateTeamContinuation extends ContinuationImpl {
    public TeamManageViewModel savedRepo;
    public String name;
    public TeamWithMembers team;
    public Object result;
    public int label;
    public final TeamManageViewModel repo;

    public CreateTeamContinuation(TeamManageViewModel repo, ContinuationImpl continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs the sign bit into label and leaves the lower bits unchanged, so repeated resumes
        // keep the same lower value.
        this.label |= Integer.MIN_VALUE;
        return TeamManageViewModel.switchTeam(repo, null, null, this);
    }
}
