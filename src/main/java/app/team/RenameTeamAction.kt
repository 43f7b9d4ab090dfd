/*
 * Renames a team while flagging renameInFlight in the shared state, then either refreshes the
 * teams or emits an error event. Like the other actions, it can be launched as a suspending
 * function of a CoroutineScope.
 */
package app.team

import app.account2.RenameTeamResult
import com.cyrorio.cyravia.R
import kotlinx.coroutines.flow.update

class RenameTeamAction(
    private val viewModel: TeamManageViewModel,
    private val teamId: Long,
    private val newName: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new RenameTeamAction(..., null) and launches it. */
    constructor(viewModel: TeamManageViewModel, teamId: Long, newName: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, teamId, newName)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        run()
    }

    suspend fun run() {
        val ev = viewModel.eventChannel
        // The flag is raised before the repository call so the UI can reflect the pending rename
        // while the request runs.
        viewModel.stateFlowSource.update { it.copy(renameInFlight = true) }
        val result = viewModel.teamRepository.renameTeam(teamId, newName)
        if (result !is RenameTeamResult.Success) {
            // Every failed result lowers the flag again before the error is reported.
            viewModel.stateFlowSource.update { it.copy(renameInFlight = false) }
            // Each failure result maps to a string resource. For example, Denied gives
            // team_rename_denied and NetworkError gives team_network_error.
            val msg = when (result) {
                is RenameTeamResult.Success -> R.string.team_operation_failed
                RenameTeamResult.Denied -> R.string.team_rename_denied
                RenameTeamResult.NetworkError -> R.string.team_network_error
                RenameTeamResult.Failed -> R.string.team_operation_failed
            }
            ev.tryEmit(UiEvent.TeamErrorShown(msg))
            return
        }
        viewModel.refreshTeams()
        // Here result is smart-cast to Success, so the emitted name is the one the repository
        // returned, not newName.
        ev.tryEmit(UiEvent.TeamRenamed(result.team.name))
    }
}
