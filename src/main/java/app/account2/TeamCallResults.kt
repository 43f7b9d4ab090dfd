/*
 * Gives the names the store calls use, such as StoreActionResult.NotFound or
 * LeaveStoreResult.Error, to result values that already exist. Each property returns an existing
 * object, and each Success function wraps its argument in an existing result type.
 */
package app.account2

import com.cyrorio.cyravia.data.remote.dto.InviteResponse
import com.cyrorio.cyravia.data.remote.dto.StoreResponse

// The team screens' result types under the names the store calls (StoreApiCall, StoreIdRequest)
// give them.

/** Creating a team: refused by the plan's store limit (5009). */
object StoreLimitReached : StoreLookupResult

object StoreActionResult {
    fun Success(store: StoreResponse): StoreLookupResult = StoreSuccess(store)
    val LimitReached: StoreLookupResult = StoreLimitReached
    val NotFound: StoreLookupResult = StoreNotFound
    val Forbidden: StoreLookupResult = StoreGuestDenied
    val Failure: StoreLookupResult = StoreLookupError
}

object JoinStoreResult {
    /**
     * This returns Any rather than JoinResult, so callers get a StoreSelected that is not typed as
     * a JoinResult.
     */
    fun Success(storeId: Long): Any = StoreSelected(storeId)
    /**
     * Under these names, AlreadyMember is JoinSeatLimit and InvalidCode is JoinInvalid.
     */
    val AlreadyMember: JoinResult = JoinSeatLimit
    val InvalidCode: JoinResult = JoinInvalid
    val Error: JoinResult = JoinFailed
}

object DeleteStoreResult {
    val Success: DeleteResult = DeleteOk
    /**
     * NotFound is the DeleteDenied object.
     */
    val NotFound: DeleteResult = DeleteDenied
    val Error: DeleteResult = DeleteFailed
}

object InviteStoreResult {
    fun Success(invite: InviteResponse): InviteResult = InviteOk(invite)
    val Error: InviteResult = InviteFailed
}

object LeaveStoreResult {
    val Success: LeaveResult = LeaveOk
    /**
     * NotMember is the LeaveOwnerDenied object.
     */
    val NotMember: LeaveResult = LeaveOwnerDenied
    val Error: LeaveResult = LeaveFailed
}
