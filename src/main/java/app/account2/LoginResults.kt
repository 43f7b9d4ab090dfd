package app.account2

import app.data.SessionStore

/** A login answer as the login calls share it: signed in (store merged or not), stopped by the store limit, or refused. */
sealed interface LoginResult {
    data class Success(val merged: Boolean) : LoginResult
    data class Limited(val info: StoreLimitInfo) : LoginResult
    object SmsError : LoginResult
    object NetworkError : LoginResult
    object WechatNotBound : LoginResult
    object WechatFlowEnded : LoginResult
    object PhoneRequired : LoginResult
    object WrongPassword : LoginResult
    object AccountLockedTemp : LoginResult
    object AccountLockedPermanent : LoginResult
}

/** The WeChat login's outcomes (the login screen's SyncOutcome family) under the names the WeChat login gives them. */
object WechatLoginResult {
    fun WechatLoginSuccess(merged: Boolean): SyncOutcome = MergedResult(merged)
    fun WechatLoginLimited(info: StoreLimitInfo): SyncOutcome = LimitReachedResult(info)
    val WechatCodeInvalid: SyncOutcome = account.WechatAuthFailed
    val WechatAlreadyBound: SyncOutcome = account.AlreadyBound
    val PhoneRequired: SyncOutcome = account.WechatLoginFailed
    val WechatNotBound: SyncOutcome = account.WechatLoginFailed
    val WechatNetworkError: SyncOutcome = account.WechatNetworkError
}

/** The check before a first WeChat login passed. */
object PhoneBindingReady

/** A signed-in account without a phone must bind one before linking WeChat. */
object PhoneBindingRequired

fun SessionStore.isWechatBound(): Boolean = prefs.getBoolean("wechatBound", false)
