/*
 * Reloads the team list, the user id and the session's store and auth status, and writes them into
 * the state in one update.
 */
package app.team

import kotlinx.coroutines.flow.update

class TeamRefreshAction(
    private val viewModel: TeamManageViewModel
) {
    suspend fun run() {
        // loading is set first and cleared in the single final update, whatever the outcome.
        viewModel.stateFlowSource.update { it.copy(loading = true) }
        // Null when the lookup fails; the previous user id is kept then
        val left = viewModel.teamRepository.fetchMyUserId()
        val teams = viewModel.teamRepository.loadTeams() as List<app.account2.TeamWithMembers>?
        val storeId = (viewModel.session.currentStoreIdFlow.value)
        viewModel.stateFlowSource.update { state ->
            state.copy(
                loading = false,
                teams = teams ?: state.teams,
                loadError = teams == null,
                myUserId = left ?: state.myUserId,
                currentStoreId = storeId,
                isAuthenticated = viewModel.session.isAuthenticated
            )
        }
    }
}
