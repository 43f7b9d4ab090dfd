package app.account2

import app.cyravia.support.runAndLogSuspend
import com.cyrorio.cyravia.data.remote.dto.UpdateStoreRequest

// The team calls SyncRepository hands on: removing a member, renaming a team, and the signed-in
// user's id. No answer (network or HTTP error) gives the NetworkError result, or null.

suspend fun removeMember(repo: SyncRepository, storeId: Long, memberId: Long): RemoveMemberResult {
    val envelope = runAndLogSuspend(null) { repo.api.removeStoreMember(storeId, memberId) } ?: return RemoveMemberResult.NetworkError
    return if (envelope.code == 0) RemoveMemberResult.Success else RemoveMemberResult.Failed
}

suspend fun renameTeam(repo: SyncRepository, storeId: Long, name: String): RenameTeamResult {
    val envelope = runAndLogSuspend(null) { repo.api.updateStore(storeId, UpdateStoreRequest(name)) } ?: return RenameTeamResult.NetworkError
    val team = envelope.data
    return when {
        envelope.code == 0 && team != null -> {
            // The current store's saved name follows the rename.
            if (storeId == repo.session.currentStoreIdFlow.value) repo.session.prefs.edit().putString("currentStoreName", team.name).apply()
            RenameTeamResult.Success(team)
        }
        envelope.code == 1005 -> RenameTeamResult.Denied
        else -> RenameTeamResult.Failed
    }
}

suspend fun fetchMyUserId(repo: SyncRepository): Long? =
    runAndLogSuspend(null) { repo.api.getUserProfile() }?.takeIf { it.code == 0 }?.data?.userId
