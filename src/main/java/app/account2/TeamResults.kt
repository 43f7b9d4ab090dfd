package app.account2

// Outcomes of the team (store) calls and of redeeming a membership code.

/** Deleting a team. */
sealed interface DeleteResult
object DeleteOk : DeleteResult
object DeleteDenied : DeleteResult
object DeleteFailed : DeleteResult
object DeleteNetworkError : DeleteResult

/** Joining a team by invite code: the refusals. */
sealed interface JoinResult
object JoinInvalid : JoinResult
object JoinSeatLimit : JoinResult
object JoinFailed : JoinResult
object JoinNetworkError : JoinResult

/** Leaving a team. */
sealed interface LeaveResult
object LeaveOk : LeaveResult
object LeaveOwnerDenied : LeaveResult
object LeaveFailed : LeaveResult
object LeaveNetworkError : LeaveResult

/** Creating an invite: the failures. */
object InviteFailed : InviteResult
object InviteNetworkError : InviteResult

/** Looking up or creating a store: the refusals. */
object StoreGuestDenied : StoreLookupResult
object StoreTooFrequent : StoreLookupResult
object StoreLookupError : StoreLookupResult
object StoreNotFound : StoreLookupResult

sealed interface RemoveMemberResult {
    object Success : RemoveMemberResult
    object Failed : RemoveMemberResult
    object NetworkError : RemoveMemberResult
}

sealed interface RenameTeamResult {
    /** The team as renamed on the server. */
    data class Success(val team: com.cyrorio.cyravia.data.remote.dto.StoreResponse) : RenameTeamResult
    object Denied : RenameTeamResult
    object Failed : RenameTeamResult
    object NetworkError : RenameTeamResult
}

/** Redeeming a membership code. */
sealed interface MembershipRedeemResult : SnapshotResult
object MembershipRedeemInvalid : MembershipRedeemResult
object MembershipRedeemUsed : MembershipRedeemResult
object MembershipRedeemNetworkError : MembershipRedeemResult
object MembershipRedeemUnknown : MembershipRedeemResult
object MembershipRedeemNetwork : MembershipRedeemResult, AdResult
object MembershipRedeemOther : MembershipRedeemResult, AdResult
