/*
 * Continuation for TeamManageViewModel.refreshTeams: on resume, it records the incoming value in
 * result and calls refreshTeams again with itself.
 */
package app.team;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTeamsContinuation extends ContinuationImpl {
    public TeamManageViewModel savedRepo;
    public Object result;
    public int label;
    public final TeamManageViewModel repo;

    public LoadTeamsContinuation(TeamManageViewModel repo, ContinuationImpl continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks label's sign bit and keeps its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return TeamManageViewModel.refreshTeams(repo, this);
    }
}
