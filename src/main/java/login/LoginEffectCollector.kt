/*
 * Runs guest login for the view model. It sets guestEntering in the shared UI state for the
 * duration of the repository call, then turns the result into one event on the view model's
 * channel.
 */
package login

import account.NeedsMfa
import account.Rejected
import account.Verified
import kotlinx.coroutines.flow.update

/**
 * 访客登录：请求期间置 `guestEntering`，结束后清回，再按结果发出事件。
 */
internal class LoginEffectCollector(private val viewModel: LoginViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new LoginEffectCollector(..., null) and launches it. */
    constructor(viewModel: LoginViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        collect()
    }


    /**
     * These are read from the view model once, at construction, so this collector shares the view
     * model's state flow and channel.
     */
    private val authRepository = viewModel.authRepository
    private val uiState = viewModel.uiState
    private val syncScheduler = viewModel.syncScheduler
    private val eventChannel = viewModel.eventChannel

    suspend fun collect() {
        uiState.update { it.copy(guestEntering = true) }
        val result = authRepository.loginAsGuest()
        uiState.update { it.copy(guestEntering = false) }
        when (result) {
            // On Verified, an expedited sync is queued before LoginSuccess is sent, so the work is
            // already scheduled when the page reacts.
            Verified -> {
                syncScheduler.enqueueExpediteSync()
                eventChannel.send(LoginSuccess)
            }
            NeedsMfa -> eventChannel.send(BindRequired)
            Rejected -> eventChannel.send(GuestFailed)
        }
    }
}
