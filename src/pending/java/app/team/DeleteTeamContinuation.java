/*
 * Continuation for TeamManageViewModel.joinTeam: on resume, it saves the incoming value in result
 * and re-enters joinTeam with 0L, null and itself.
 */
package app.team;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteTeamContinuation extends ContinuationImpl {
    public TeamManageViewModel savedRepo;
    public String id;
    public long storeId;
    public Object result;
    public int label;
    public final TeamManageViewModel repo;

    public DeleteTeamContinuation(TeamManageViewModel repo, ContinuationImpl continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit of label; the lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return TeamManageViewModel.joinTeam(repo, 0L, null, this);
    }
}
