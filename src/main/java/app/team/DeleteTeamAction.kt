/*
 * Deletes a team by id and then reloads the team list. Progress is shown through deletingStoreId
 * in the view model's state, and results go out as events. When requireConfirm is true, pending
 * items or an active stocktake draft stop the delete before any state changes. A failed delete
 * clears deletingStoreId and posts a denied or failed message. After a successful delete the flow
 * ends in one of three ways: a TeamDeleteConfirm event when requireConfirm is false, a
 * TeamDeleteUnavailable event when the reload returned null, or selectFirstTeam with the reloaded
 * list.
 */
package app.team

import app.account2.DeleteDenied
import app.account2.DeleteFailed
import app.account2.DeleteNetworkError
import app.account2.DeleteOk
import app.common.postMessage
import app.cyravia.support.runAndLogSuspend
import com.cyrorio.cyravia.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class DeleteTeamAction(
    private val requireConfirm: Boolean,
    private val viewModel: TeamManageViewModel,
    private val teamId: Long,
    private val teamSummary: TeamItem
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new DeleteTeamAction(..., null) and launches it. */
    constructor(requireConfirm: Boolean, viewModel: TeamManageViewModel, teamId: Long, teamSummary: TeamItem, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(requireConfirm, viewModel, teamId, teamSummary)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        execute()
    }

    suspend fun execute() {
        val repository = viewModel.teamRepository
        val stateFlow = viewModel.stateFlowSource
        val events = viewModel.eventChannel
        // requireConfirm 时先校验待同步数据和进行中的盘点。
        if (requireConfirm) {
            val pendingCount = viewModel.dispatcherProvider.countPending().first() as Int
            if (pendingCount > 0) {
                postMessage(R.string.store_switch_pending_block, events)
                return
            }
            if (viewModel.stocktakeDraftRepository.hasActiveDrafts()) {
                postMessage(R.string.stocktake_switch_block, events)
                return
            }
        }
        // deletingStoreId marks the team being deleted; both the failure branch and the success
        // update reset it to null.
        stateFlow.update { current -> current.copy(deletingStoreId = teamId) }
        val result = runAndLogSuspend(
            fallback = DeleteNetworkError
        ) { repository.deleteTeam(teamId) as app.account2.DeleteResult }
        // Any result other than DeleteOk takes this branch, including DeleteNetworkError, the
        // fallback passed to runAndLogSuspend.
        if (result != DeleteOk) {
            stateFlow.update { current -> current.copy(deletingStoreId = null) }
            when (result) {
                DeleteDenied -> postMessage(R.string.team_delete_denied, events)
                DeleteNetworkError, DeleteFailed -> postMessage(R.string.team_delete_failed, events)
                DeleteOk -> Unit
            }
            return
        }
        // 删除成功后重拉团队列表。
        val refreshed = repository.loadTeams() as List<app.account2.TeamWithMembers>?
        val refreshFailed = refreshed == null
        // The name is taken from the teamSummary passed in rather than from the reloaded list.
        val targetName = teamSummary.team.store.name
        stateFlow.update { current ->
            current.copy(
                teams = refreshed ?: current.teams,
                teamsUnavailable = refreshFailed,
                deletingStoreId = null
            )
        }
        // Without confirmation the reload outcome is not checked here. A null reload still emits
        // TeamDeleteConfirm, with teamsUnavailable already set in state.
        if (!requireConfirm) {
            events.tryEmit(TeamDeleteConfirm(targetName, null))
            return
        }
        if (refreshFailed) {
            events.tryEmit(TeamDeleteUnavailable(targetName))
            return
        }
        // refreshed is non-null here because the null case returned above.
        viewModel.selectFirstTeam(targetName, refreshed)
    }
}
