/*
 * Immutable snapshot of the team management screen. It holds the loading and failure flags, the
 * team list, an optional user id and the current store id. It also holds flags and nullable store
 * ids for create, join, rename, leave, switch and delete. New states come from copy$default, which
 * takes each field either from its argument or from an existing state according to a bitmask.
 * equals, hashCode and toString all cover the twelve fields.
 */
package app.team;

import app.di.WorkerUtils;
import helper.StringHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UiState {
    /**
     * A primitive long, so unlike the nullable store ids it always holds a value.
     */
    public final long currentStoreId;
    /**
     * Nullable; equals treats two nulls as equal, and hashCode counts null as 0.
     */
    public final Long deletingStoreId;
    public final Long leavingStoreId;
    public final boolean loading;
    public final Long switchingStoreId;
    /**
     * Compared through List.equals, so the same teams in a different order make a different state.
     */
    public final List teams;
    public final Long myUserId;
    public final boolean renaming;
    public final boolean creating;
    public final boolean joining;
    public final boolean loadFailed;
    public final boolean authenticated;

    public UiState(boolean loading, List teams, boolean loadFailed, boolean joining, Long myUserId, Long leavingStoreId, boolean renaming, long currentStoreId, Long switchingStoreId, boolean authenticated, boolean creating, Long deletingStoreId) {
        // Only teams is checked for null; every other reference argument may be null.
        Intrinsics.checkNotNullParameter(teams, "teams");
        this.loading = loading;
        this.teams = teams;
        this.loadFailed = loadFailed;
        this.joining = joining;
        this.myUserId = myUserId;
        this.leavingStoreId = leavingStoreId;
        this.renaming = renaming;
        this.currentStoreId = currentStoreId;
        this.switchingStoreId = switchingStoreId;
        this.authenticated = authenticated;
        this.creating = creating;
        this.deletingStoreId = deletingStoreId;
    }

    // Each set bit in the mask keeps the corresponding value from uiState.
    public static UiState copy$default(UiState uiState, boolean loading, List teams, boolean loadFailed, boolean joining, Long myUserId, Long leavingStoreId, boolean renaming, long currentStoreId, Long switchingStoreId, boolean authenticated, boolean creating, Long deletingStoreId, int mask) {
        // Calling getClass() on a null uiState throws NullPointerException before any field is
        // read.
        uiState.getClass();
        // Bits follow constructor order, from 1 for loading up to 2048 for deletingStoreId. For
        // example, mask 4093 (all bits but 2) keeps every field of uiState except teams, which
        // comes from the argument; mask 0 builds the state purely from the arguments.
        return new UiState(
                ((mask & 1) != 0) ? uiState.loading : loading,
                ((mask & 2) != 0) ? uiState.teams : teams,
                ((mask & 4) != 0) ? uiState.loadFailed : loadFailed,
                ((mask & 8) != 0) ? uiState.joining : joining,
                ((mask & 16) != 0) ? uiState.myUserId : myUserId,
                ((mask & 32) != 0) ? uiState.leavingStoreId : leavingStoreId,
                ((mask & 64) != 0) ? uiState.renaming : renaming,
                (mask & 128) != 0 ? uiState.currentStoreId : currentStoreId,
                ((mask & 256) != 0) ? uiState.switchingStoreId : switchingStoreId,
                ((mask & 512) != 0) ? uiState.authenticated : authenticated,
                ((mask & 1024) != 0) ? uiState.creating : creating,
                (mask & 2048) != 0 ? uiState.deletingStoreId : deletingStoreId
        );
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        // All twelve fields must match; the Long fields use equals, so two distinct Long objects
        // holding the same value count as equal.
        if (this.loading != uiState.loading || !Intrinsics.areEqual(this.teams, uiState.teams) || this.loadFailed != uiState.loadFailed || this.joining != uiState.joining || !Intrinsics.areEqual(this.myUserId, uiState.myUserId) || !Intrinsics.areEqual(this.leavingStoreId, uiState.leavingStoreId) || this.renaming != uiState.renaming || this.currentStoreId != uiState.currentStoreId || !Intrinsics.areEqual(this.switchingStoreId, uiState.switchingStoreId) || this.authenticated != uiState.authenticated || this.creating != uiState.creating || !Intrinsics.areEqual(this.deletingStoreId, uiState.deletingStoreId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in constructor order with multiplier 31, starting from the hash of
        // loading; a null Long adds 0 at its step.
        int teamsHash = WorkerUtils.combineHashBool(WorkerUtils.combineHashBool(StringHelper.combineHashList(this.teams, Boolean.hashCode(this.loading) * 31, 31), 31, this.loadFailed), 31, this.joining);
        Long userId = this.myUserId;
        int userHash = (teamsHash + (userId == null ? 0 : userId.hashCode())) * 31;
        Long leavingId = this.leavingStoreId;
        int leavingHash = WorkerUtils.combineHashLong(WorkerUtils.combineHashBool((userHash + (leavingId == null ? 0 : leavingId.hashCode())) * 31, 31, this.renaming), 31, this.currentStoreId);
        Long switchingId = this.switchingStoreId;
        int switchingHash = WorkerUtils.combineHashBool(WorkerUtils.combineHashBool((leavingHash + (switchingId == null ? 0 : switchingId.hashCode())) * 31, 31, this.authenticated), 31, this.creating);
        Long deletingId = this.deletingStoreId;
        return switchingHash + (deletingId != null ? deletingId.hashCode() : 0);
    }

    public final String toString() {
        return "UiState(loading=" + this.loading + ", teams=" + this.teams + ", loadFailed=" + this.loadFailed + ", joining=" + this.joining + ", myUserId=" + this.myUserId + ", leavingStoreId=" + this.leavingStoreId + ", renaming=" + this.renaming + ", currentStoreId=" + this.currentStoreId + ", switchingStoreId=" + this.switchingStoreId + ", authenticated=" + this.authenticated + ", creating=" + this.creating + ", deletingStoreId=" + this.deletingStoreId + ")";
    }
}
