package app.team

import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.data.remote.dto.InviteResponse

// The team view model and its actions name the TeamEvents that TeamStateCollector handles by
// these other names.

internal fun ShowMessageEvent(messageRes: Int): TeamEvent = ResourceMessage(messageRes)

internal fun TeamOperationMessage(messageRes: Int): TeamEvent = ResourceMessage(messageRes)

/** End of the switch to a store just created: the store made, switched to it or not (a blocked or failed switch adds its own message). */
internal fun SwitchStoreEvent(storeName: String, success: Boolean): TeamEvent = TeamCreated(storeName, success)

internal fun JoinTeamEvent(storeName: String?, success: Boolean): TeamEvent = TeamJoined(storeName, success)

/** After a delete: the store switched to, or null when none is left. */
internal fun SelectFirstTeamEvent(deletedTeam: String, switchedStoreName: String?): TeamEvent = TeamDeleted(switchedStoreName)

internal fun SelectTeamFailedEvent(deletedTeam: String): TeamEvent = TeamDeleteSwitchFailed

internal fun TeamDeleteConfirm(deletedTeam: String, switchedStoreName: String?): TeamEvent = TeamDeleted(switchedStoreName)

internal fun TeamDeleteUnavailable(deletedTeam: String): TeamEvent = TeamDeleteSwitchFailed

/** After leaving: the team left and the store switched to, or null. */
internal fun SwitchTeamEvent(teamName: String, switchedStoreName: String?): TeamEvent = TeamLeft(teamName, switchedStoreName)

internal fun SwitchTeamFailedEvent(teamName: String): TeamEvent = TeamLeaveSwitchFailed(teamName)

/** An invite code was created (RefreshTeamsAction's name for it). */
internal fun LoginType(invite: InviteResponse): TeamEvent = InviteCreated(invite)

/** The member and rename actions' names. */
internal object UiEvent {
    val MemberRemoved: TeamEvent = app.team.MemberRemoved
    val StoreSwitched: TeamEvent = app.team.StoreSwitched

    fun TeamErrorShown(messageRes: Int): TeamEvent = ResourceFailure(messageRes)

    fun TeamRenamed(name: String): TeamEvent = app.team.TeamRenamed(name)
}
