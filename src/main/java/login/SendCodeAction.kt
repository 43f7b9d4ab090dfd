/*
 * Requests a login SMS code for a phone number and reports the outcome as one event on the view
 * model's channel. An invalid number sends InvalidPhone without calling the repository.
 */
package login

import app.account2.SmsSendResult

/**
 * 发送登录验证码的业务分发。
 */
internal class SendCodeAction(private val phone: String, private val viewModel: LoginViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new SendCodeAction(..., null) and launches it. */
    constructor(phone: String, viewModel: LoginViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(phone, viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }


    private val authRepository = viewModel.authRepository
    private val eventChannel = viewModel.eventChannel

    suspend operator fun invoke() {
        if (!InputValidator.isValidPhone(phone)) {
            eventChannel.send(InvalidPhone)
            return
        }
        val result = authRepository.sendCode(phone, "LOGIN")
        // Failed and NetworkError both map to CodeFailed, so the page gets the same event for
        // either. Sent maps to CodeSent and TooFrequent to CodeTooFrequent.
        val event = when (result) {
            SmsSendResult.Sent -> CodeSent
            SmsSendResult.TooFrequent -> CodeTooFrequent
            SmsSendResult.Failed, SmsSendResult.NetworkError -> CodeFailed
        }
        eventChannel.send(event)
    }
}
