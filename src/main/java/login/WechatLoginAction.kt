/*
 * Completes WeChat login from an authorization code. It calls the repository, clears loggingIn,
 * queues an expedited sync on a merged result, and sends one event. Unlike the other actions it
 * has no coroutine-lambda form and is invoked directly from LoginViewModel.loginWithWechat.
 */
package login

import account.AlreadyBound
import account.Cancelled
import app.account2.LimitReachedResult
import account.NotConfigured
import account.WechatAuthFailed
import account.WechatLoginFailed
import app.account2.MergedResult
import account.WechatNetworkError
import com.cyrorio.cyravia.R
import kotlinx.coroutines.flow.update

/**
 * 微信登录的业务分发。
 */
internal class WechatLoginAction(private val code: String, private val rememberMe: Boolean, private val viewModel: LoginViewModel) {

    private val authRepository = viewModel.authRepository
    private val uiState = viewModel.uiState
    private val syncScheduler = viewModel.syncScheduler
    private val eventChannel = viewModel.eventChannel

    suspend operator fun invoke() {
        val result = authRepository.loginWithWechat(code, rememberMe)
        // This class only clears the flag and never sets it.
        uiState.update { it.copy(loggingIn = false) }
        val isMerged = result is MergedResult
        if (isMerged) syncScheduler.enqueueExpediteSync()
        val event = when {
            isMerged -> LoginSuccess
            result is LimitReachedResult -> StoreLimitReached(result.info)
            // Each WeChat-specific failure carries its own string resource inside WechatFailed,
            // while network errors and general failures share LoginFailed.
            result == WechatAuthFailed -> WechatFailed(R.string.login_wechat_auth_failed)
            result == NotConfigured -> WechatFailed(R.string.login_wechat_not_configured)
            result == AlreadyBound -> WechatFailed(R.string.login_wechat_already_bound)
            result == Cancelled -> WechatFailed(R.string.login_wechat_cancelled)
            result == WechatNetworkError || result == WechatLoginFailed -> LoginFailed
            else -> throw NoWhenBranchMatchedException()
        }
        eventChannel.send(event)
    }
}
