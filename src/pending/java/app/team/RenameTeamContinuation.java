/*
 * Continuation for TeamManageViewModel.switchStore: invokeSuspend saves the resumed value in
 * result and re-enters switchStore with 0L, null and itself as the continuation.
 */
package app.team;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenameTeamContinuation extends ContinuationImpl {
    public TeamManageViewModel savedRepo;
    public String name;
    public long storeId;
    public Object result;
    public int label;
    public final TeamManageViewModel repo;

    public RenameTeamContinuation(TeamManageViewModel repo, ContinuationImpl continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs the sign bit into label without changing its lower bits.
        this.label |= Integer.MIN_VALUE;
        return TeamManageViewModel.switchStore(repo, 0L, null, this);
    }
}
