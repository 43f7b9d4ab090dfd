/*
 * Creates a team from the given name and reports the outcome through the view model's state flow
 * and event channel. execute reads the repository, state flow and event channel from the view
 * model and checks that no items are pending. It then sets creating to true and calls createStore
 * through runAndLogSuspend. Each result case is then mapped to a state change and a message. On
 * success it reloads the team list and then switches to the new store; each other outcome clears
 * creating and posts a string resource.
 */
package app.team

import app.account2.StoreGuestDenied
import app.account2.StoreLimitReached
import app.account2.StoreLookupError
import app.account2.StoreNotFound
import app.account2.StoreSuccess
import app.account2.StoreTooFrequent
import app.common.postMessage
import app.cyravia.support.runAndLogSuspend
import com.cyrorio.cyravia.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class CreateTeamAction(
    private val viewModel: TeamManageViewModel,
    private val teamName: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new CreateTeamAction(..., null) and launches it. */
    constructor(viewModel: TeamManageViewModel, teamName: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, teamName)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        execute()
    }

    suspend fun execute() {
        val repository = viewModel.teamRepository
        val stateFlow = viewModel.stateFlowSource
        val events = viewModel.eventChannel
        // Only the first value emitted by countPending is read. Any count above zero, e.g. 3,
        // returns before creating is set, so a blocked request leaves the state unchanged.
        val pendingCount = viewModel.dispatcherProvider.countPending().first() as Int
        if (pendingCount > 0) {
            postMessage(R.string.store_switch_pending_block, events)
            return
        }
        // creating stays true until an arm of the when below resets it; every arm, success
        // included, sets it back to false.
        stateFlow.update { current -> current.copy(creating = true) }
        // runAndLogSuspend is given StoreLookupError as its fallback, which the when maps to
        // team_create_failed together with StoreNotFound.
        val result = runAndLogSuspend(
            fallback = StoreLookupError
        ) { repository.createStore(teamName) }
        when (result) {
            is StoreSuccess -> {
                val newStore = result.store
                // 注释：创建成功后刷新“我的团队”。
                val refreshed = repository.loadTeams() as List<app.account2.TeamWithMembers>?
                stateFlow.update { current ->
                    current.copy(
                        teams = refreshed ?: current.teams,
                        teamsUnavailable = refreshed == null,
                        creating = false
                    )
                }
                // switchStore runs after the state update, so the reloaded list and creating=false
                // are already in place. If the reload returned null, the old teams are kept and
                // teamsUnavailable is true.
                viewModel.switchStore(newStore.id, newStore.name)
            }

            StoreLimitReached -> {
                stateFlow.update { current -> current.copy(creating = false) }
                postMessage(R.string.team_create_limit, events)
            }

            StoreGuestDenied -> {
                stateFlow.update { current -> current.copy(creating = false) }
                postMessage(R.string.team_create_guest, events)
            }

            StoreTooFrequent -> {
                stateFlow.update { current -> current.copy(creating = false) }
                postMessage(R.string.team_create_too_frequent, events)
            }

            StoreLookupError, StoreNotFound -> {
                stateFlow.update { current -> current.copy(creating = false) }
                postMessage(R.string.team_create_failed, events)
            }
        }
    }
}
