package app.account2

// Outcomes of the account calls (phone, account deletion, nickname, profile update, sync).

/** After the logout confirm: logged out on the server ([Bound]), offline only ([Unbound]), or failed ([Conflict]). */
sealed interface PhoneCheckResult {
    object Bound : PhoneCheckResult
    object Unbound : PhoneCheckResult
    object Conflict : PhoneCheckResult
}

sealed interface ChangePhoneResult {
    object Success : ChangePhoneResult
    object CodeInvalid : ChangePhoneResult
    object CodeExpired : ChangePhoneResult
    object TooFrequent : ChangePhoneResult
    object WrongPassword : ChangePhoneResult
    object NetworkError : ChangePhoneResult
    object ServerError : ChangePhoneResult
}

sealed interface DeleteAccountResult {
    object Success : DeleteAccountResult
    object Unauthorized : DeleteAccountResult
    object Failed : DeleteAccountResult
    object NetworkError : DeleteAccountResult
}

sealed interface SyncResult {
    object Success : SyncResult
    object Offline : SyncResult
    object Timeout : SyncResult
    object Unauthorized : SyncResult
    object Conflict : SyncResult
    object NetworkError : SyncResult
    object ServerError : SyncResult
    object Unknown : SyncResult
}

/** The nickname was not saved: no connection. */
object NicknameNetworkError : AuthOutcome

/** The nickname was refused by the server. */
object NicknameRejected : AuthOutcome

/** The profile update (avatar) failed on the server. */
object UpdateFailed

/** The profile update (avatar) failed: no connection. */
object UpdateNetworkError

/** An account call's envelope as [AuthRepository.toResult] reads it (ApiCallJob, which imports it as Result, maps it to [BindPhoneResult]). */
enum class AccountCallResult { Success, CodeInvalid, PhoneOccupied, AlreadyBound, TooFrequent, ServiceUnavailable, ServerError, NoNetwork }
