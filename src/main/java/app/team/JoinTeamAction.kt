/*
 * Joins a team by code and updates the team list and the joining flag in the view model's state.
 * execute sets joining and calls joinTeam through runAndLogSuspend with JoinNetworkError as
 * fallback, then branches on the result. On StoreSelected it reloads the list and looks up the
 * joined store's name in it. It then updates state and passes the store id and name to the view
 * model's joinTeam. Any other result clears joining and emits a TeamOperationMessage with a string
 * chosen per failure.
 */
package app.team

import app.account2.JoinFailed
import app.account2.JoinInvalid
import app.account2.JoinNetworkError
import app.account2.JoinSeatLimit
import app.account2.StoreSelected
import app.cyravia.support.runAndLogSuspend
import com.cyrorio.cyravia.R
import kotlinx.coroutines.flow.update

class JoinTeamAction(
    private val viewModel: TeamManageViewModel,
    private val joinCode: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new JoinTeamAction(..., null) and launches it. */
    constructor(viewModel: TeamManageViewModel, joinCode: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, joinCode)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        execute()
    }

    suspend fun execute() {
        val repository = viewModel.teamRepository
        val stateFlow = viewModel.stateFlowSource
        val events = viewModel.eventChannel
        // joining is reset in both branches below, after the repository call returns.
        stateFlow.update { current -> current.copy(joining = true) }
        val result = runAndLogSuspend(
            fallback = JoinNetworkError
        ) { repository.joinTeam(joinCode) }
        when (result) {
            is StoreSelected -> {
                val selectedStore = result
                // 注释：加入成功重拉一次列表。
                val refreshed = repository.loadTeams() as List<app.account2.TeamWithMembers>?
                val usedName = refreshed?.firstOrNull { it.store.id == selectedStore.storeId }
                    ?.store
                    ?.name
                stateFlow.update { current ->
                    current.copy(
                        teams = refreshed ?: current.teams,
                        teamsUnavailable = refreshed == null,
                        joining = false
                    )
                }
                // usedName is null when the reload fails or the joined id is absent from the list.
                // For example, storeId 7 with teams of ids 3 and 5 gives null, which is still
                // passed to joinTeam.
                viewModel.joinTeam(selectedStore.storeId, usedName)
            }

            else -> {
                stateFlow.update { current -> current.copy(joining = false) }
                // Failures post TeamOperationMessage directly. The StoreSelected arm cannot be
                // reached here; the else arm only keeps the when exhaustive.
                val messageId = when (result) {
                    JoinInvalid -> R.string.team_join_invalid
                    JoinSeatLimit -> R.string.team_join_seat_limit
                    JoinNetworkError -> R.string.team_network_error
                    JoinFailed -> R.string.team_operation_failed
                    else -> R.string.team_operation_failed
                }
                // The message id is wrapped in TeamOperationMessage and sent with tryEmit instead
                // of going through postMessage.
                events.tryEmit(TeamOperationMessage(messageId))
            }
        }
    }
}
