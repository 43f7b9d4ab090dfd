/*
 * Runs a WeChat login in three steps. An optional binding check comes first, then the remote login
 * call. Finally the response envelope is mapped into a WechatLoginResult.
 */
package app.account2

import com.cyrorio.cyravia.data.remote.dto.WechatLoginRequest

suspend fun wechatLoginCoroutine(repo: AccountRepository, code: String, fromLogin: Boolean): SyncOutcome {
        val already = repo.session.isWechatBound()
    // 会话未标记微信绑定时，需先通过绑定检查才发起登录
    if (!already && repo.ensureFirstWechatPhoneBinding() != PhoneBindingReady) {
        return WechatLoginResult.WechatNotBound
    }
    val envelope = repo.api.loginWechat(WechatLoginRequest(code, fromLogin))
    // Codes 2013, 2014 and 2015 are answered directly and never reach handleLoginEnvelope.
    when (envelope.code) {
        2013 -> return WechatLoginResult.WechatCodeInvalid
        2014 -> return WechatLoginResult.WechatAlreadyBound
        2015 -> return WechatLoginResult.PhoneRequired
    }
    return when (val result = repo.handleLoginEnvelope(envelope)) {
        is LoginResult.Success -> WechatLoginResult.WechatLoginSuccess(result.merged)
        is LoginResult.Limited -> WechatLoginResult.WechatLoginLimited(result.info)
        LoginResult.SmsError -> WechatLoginResult.WechatCodeInvalid
        LoginResult.NetworkError -> WechatLoginResult.WechatNetworkError
        // Login outcomes without a WeChat counterpart, including wrong password and both lockouts,
        // all become WechatNotBound.
        LoginResult.WechatNotBound,
        LoginResult.WechatFlowEnded,
        LoginResult.PhoneRequired,
        LoginResult.WrongPassword,
        LoginResult.AccountLockedTemp,
        LoginResult.AccountLockedPermanent -> WechatLoginResult.WechatNotBound
    }
}
