/*
 * Requests an invite for the team with teamId and reports the result as an event, without reading
 * or changing the state flow. runAndLogSuspend wraps createInvite with InviteNetworkError as its
 * fallback.
 */
package app.team

import app.account2.InviteFailed
import app.account2.InviteNetworkError
import app.account2.InviteOk
import app.common.postMessage
import app.cyravia.support.runAndLogSuspend
import com.cyrorio.cyravia.R

class RefreshTeamsAction(
    private val viewModel: TeamManageViewModel,
    private val teamId: Long
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new RefreshTeamsAction(..., null) and launches it. */
    constructor(viewModel: TeamManageViewModel, teamId: Long, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, teamId)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        execute()
    }

    suspend fun execute() {
        val repository = viewModel.teamRepository
        val events = viewModel.eventChannel
        val result = runAndLogSuspend(
            fallback = InviteNetworkError
        ) { repository.createInvite(teamId) }
        when (result) {
            is InviteOk -> {
                // On success the invite from InviteOk is wrapped in LoginType and emitted with
                // tryEmit rather than postMessage.
                events.tryEmit(LoginType(result.invite))
            }

            // The two failure outcomes get different strings: a generic operation failure and a
            // network error.
            InviteFailed -> postMessage(R.string.team_operation_failed, events)
            InviteNetworkError -> postMessage(R.string.team_network_error, events)
        }
    }
}
