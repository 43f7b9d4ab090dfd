package app.account

// One-off events of the account screens, handled by AccountSecurityHandler (MineEvent,
// AccountDeleteEvent) and ChangePhoneFlowAdapter (ChangePhoneEvent).

/** Account-security screen events: phone bind, avatar, nickname, logout and WeChat results. */
interface MineEvent

object CodeSent : MineEvent
object BindSuccess : MineEvent
object BindMergeDenied : MineEvent
object BindCodeInvalid : MineEvent
object TooFrequent : MineEvent
object NetworkOffline : MineEvent
object NetworkTimeout : MineEvent
object BindFailed : MineEvent
object BindRejected : MineEvent
object Silent : MineEvent
object AvatarUpdated : MineEvent
object RenameSuccess : MineEvent
object RenameDone : MineEvent
object RenameEmpty : MineEvent
object RenameTooLong : MineEvent
object RenameFailed : MineEvent
object LogoutSuccess : MineEvent
object LogoutOffline : MineEvent
object LogoutFailed : MineEvent
object LogoutBlockedPending : MineEvent
object LogoutBlockedStocktake : MineEvent
object WechatBound : MineEvent
object WechatUnbound : MineEvent
object WechatAlreadyBound : MineEvent
object WechatUnbindBlocked : MineEvent
object WechatFailed : MineEvent

/** Account deletion dialog events. */
interface AccountDeleteEvent

object DeleteCodeSent : AccountDeleteEvent
object DeleteCodeFailed : AccountDeleteEvent
object DeleteTooFrequent : AccountDeleteEvent
object DeleteCodeEmpty : AccountDeleteEvent
object DeleteCodeInvalid : AccountDeleteEvent
object DeleteSuccess : AccountDeleteEvent
object DeleteFailed : AccountDeleteEvent
object DeleteNetworkError : AccountDeleteEvent

/** Bind / change phone screen events. */
interface ChangePhoneEvent

object CodeSentEvent : ChangePhoneEvent
object CodeFailedEvent : ChangePhoneEvent
object CodeTooFrequentEvent : ChangePhoneEvent
object InvalidPhoneEvent : ChangePhoneEvent
object CodeEmptyEvent : ChangePhoneEvent
object PasswordRequiredEvent : ChangePhoneEvent
object SamePhoneEvent : ChangePhoneEvent
object WrongPasswordEvent : ChangePhoneEvent
object PhoneOccupiedEvent : ChangePhoneEvent
object AlreadyBoundEvent : ChangePhoneEvent
object InvalidCodeEvent : ChangePhoneEvent
object NetworkErrorEvent : ChangePhoneEvent
object BindFailedEvent : ChangePhoneEvent

/** The phone was bound (BIND) or changed (CHANGE). */
data class PhoneChangedEvent(@JvmField val mode: PhoneChangeMode) : ChangePhoneEvent

// Other names the WeChat unbind (AccountStateCollector) and avatar upload (ImportUriCoroutine)
// use for these events.
val ProfileFetchSuccess: MineEvent get() = WechatUnbound
val ProfileFetchRejected: MineEvent get() = WechatUnbindBlocked
val ProfileFetchNetworkError: MineEvent get() = NetworkOffline
val ProfileFetchFailed: MineEvent get() = WechatFailed
val ProfileUpdateSuccess: MineEvent get() = AvatarUpdated
val ProfileUpdateNetworkError: MineEvent get() = NetworkOffline
val ProfileUpdateFailed: MineEvent get() = RenameFailed

// Names the logout pre-checks use: pending sync items (LoadUserStateTask) and an open
// stocktake (CheckPhoneStateTask) block the logout.
val LoadUserEvent: MineEvent get() = LogoutBlockedPending
val RequireCodeEvent: MineEvent get() = LogoutBlockedStocktake

// The logout outcomes CheckPhoneStateTask reports: done on the server, done offline, failed.
val ReloadBoundEvent: MineEvent get() = LogoutSuccess
val ReloadUnboundEvent: MineEvent get() = LogoutOffline
val ShowConflictEvent: MineEvent get() = LogoutFailed

// The phone-bind outcomes under the names BindPhoneStateHandler emits them by.
val PhoneBoundEvent: MineEvent get() = BindSuccess
val PhoneConflictEvent: MineEvent get() = BindMergeDenied
val ShowNetworkErrorEvent: MineEvent get() = NetworkOffline
val ShowUnknownErrorEvent: MineEvent get() = BindFailed

/** The rename outcomes under the names the nickname tasks emit them by. */
object AccountSecurityEvent {
    /** The nickname was left unchanged: the dialog just closes. */
    @JvmField val Logout: MineEvent = RenameDone
    @JvmField val NicknameUpdated: MineEvent = RenameSuccess
    @JvmField val NetworkError: MineEvent = NetworkOffline
    @JvmField val NicknameRejected: MineEvent = RenameFailed
    /** Requests to open the change-phone / delete-account screens: no toast on the account screen. */
    @JvmField val OpenChangePhone: MineEvent = Silent
    @JvmField val OpenDeleteAccount: MineEvent = Silent
}
