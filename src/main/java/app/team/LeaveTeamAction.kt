/*
 * Leaves a team by id, reloads the team list afterward and shows progress through leavingStoreId.
 * Owners are blocked first if any items are pending or a stocktake draft is active; members skip
 * these checks. A failed leave clears leavingStoreId and emits a TeamOperationMessage. After a
 * successful leave, if the reload returns null, the team is removed from the current list instead.
 * Members then get a TeamLeft event, while owners pass teamName and the first reloaded team to
 * switchTeam.
 */
package app.team

import app.account2.LeaveFailed
import app.account2.LeaveNetworkError
import app.account2.LeaveOk
import app.account2.LeaveOwnerDenied
import app.common.postMessage
import app.cyravia.support.runAndLogSuspend
import com.cyrorio.cyravia.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class LeaveTeamAction(
    private val isOwner: Boolean,
    private val viewModel: TeamManageViewModel,
    private val teamId: Long,
    private val teamName: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new LeaveTeamAction(..., null) and launches it. */
    constructor(isOwner: Boolean, viewModel: TeamManageViewModel, teamId: Long, teamName: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(isOwner, viewModel, teamId, teamName)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        execute()
    }

    suspend fun execute() {
        val repository = viewModel.teamRepository
        val stateFlow = viewModel.stateFlowSource
        val events = viewModel.eventChannel
        // Only owners are checked for pending items and stocktake drafts, and these blocking
        // messages use leave-specific strings.
        if (isOwner) {
            val pendingCount = viewModel.dispatcherProvider.countPending().first() as Int
            if (pendingCount > 0) {
                postMessage(R.string.team_leave_blocked_pending, events)
                return
            }
            if (viewModel.stocktakeDraftRepository.hasActiveDrafts()) {
                postMessage(R.string.team_leave_blocked_stocktake, events)
                return
            }
        }
        stateFlow.update { current -> current.copy(leavingStoreId = teamId) }
        val result = runAndLogSuspend(
            fallback = LeaveNetworkError
        ) { repository.leaveTeam(teamId) as app.account2.LeaveResult }
        // LeaveNetworkError, the fallback given to runAndLogSuspend, maps to team_network_error
        // below.
        if (result != LeaveOk) {
            stateFlow.update { current -> current.copy(leavingStoreId = null) }
            val messageId = when (result) {
                LeaveOwnerDenied -> R.string.team_leave_owner_denied
                LeaveNetworkError -> R.string.team_network_error
                LeaveFailed -> R.string.team_operation_failed
                // LeaveOk is excluded by the check above, so this arm is not taken.
                LeaveOk -> R.string.team_operation_failed
            }
            events.tryEmit(TeamOperationMessage(messageId))
            return
        }
        // 注释：离队成功后重新拉取团队列表；拉取失败时从本地列表中移除该团队。
        val refreshed = repository.loadTeams() as List<app.account2.TeamWithMembers>?
        stateFlow.update { current ->
            current.copy(
                teams = refreshed ?: (current.teams as List<app.account2.TeamWithMembers>).filterNot { it.store.id == teamId },
                teamsUnavailable = refreshed == null,
                leavingStoreId = null
            )
        }
        // State now holds either the reloaded list or, when the reload returned null, the old list
        // minus teamId. For example, ids 3 and 8 with teamId 8 leave only 3.
        if (!isOwner) {
            events.tryEmit(TeamLeft(teamName, null))
            return
        }
        // 以刷新后列表的第一支团队切换。
        viewModel.switchTeam(teamName, refreshed?.firstOrNull())
    }
}
