/*
 * Removes a member from a team through the repository and reports the outcome on the view model's
 * event channel. The class is itself a suspending function of a CoroutineScope, so it can be
 * launched directly. invoke ignores the scope and calls run.
 */
package app.team

import app.account2.RemoveMemberResult
import app.ui.UiMessages
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.data.remote.dto.MemberResponse

class RemoveMemberAction(
    private val viewModel: TeamManageViewModel,
    private val teamId: Long,
    private val member: MemberResponse
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new RemoveMemberAction(..., null) and launches it. */
    constructor(viewModel: TeamManageViewModel, teamId: Long, member: MemberResponse, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, teamId, member)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        run()
    }

    suspend fun run() {
        val ev = viewModel.eventChannel
        val result = viewModel.teamRepository.removeMember(teamId, member.id)
        when (result) {
            RemoveMemberResult.Success -> {
                // The team list is refreshed before MemberRemoved is emitted, so the refresh call
                // is made before any listener hears of the removal.
                viewModel.refreshTeams()
                ev.tryEmit(UiEvent.MemberRemoved)
            }
            // Network and general failures each show their own string resource and leave the team
            // list unchanged.
            RemoveMemberResult.NetworkError -> UiMessages.show(R.string.team_network_error, ev)
            RemoveMemberResult.Failed -> UiMessages.show(R.string.team_operation_failed, ev)
        }
    }
}
