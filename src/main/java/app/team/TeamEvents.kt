package app.team

import com.cyrorio.cyravia.data.remote.dto.InviteResponse

/** One-off events of the team screen, handled by TeamStateCollector. */
interface TeamEvent

/** An invite code was created; the screen shows it with its expiry. */
data class InviteCreated(@JvmField val invite: InviteResponse) : TeamEvent

data class TeamJoined(@JvmField val teamName: String?, @JvmField val switched: Boolean) : TeamEvent

data class TeamCreated(@JvmField val teamName: String, @JvmField val switched: Boolean) : TeamEvent

/** switchedStoreName is the store the app switched to after the delete, or null. */
data class TeamDeleted(@JvmField val switchedStoreName: String?) : TeamEvent

object TeamDeleteSwitchFailed : TeamEvent

/** A failed operation shown as the message resource. */
data class ResourceFailure(@JvmField val messageRes: Int) : TeamEvent

object MemberRemoved : TeamEvent

object StoreSwitched : TeamEvent

data class TeamRenamed(@JvmField val name: String) : TeamEvent

data class TeamLeft(@JvmField val teamName: String, @JvmField val switchedStoreName: String?) : TeamEvent

data class TeamLeaveSwitchFailed(@JvmField val teamName: String) : TeamEvent

/** A plain message resource. */
data class ResourceMessage(@JvmField val messageRes: Int) : TeamEvent
