/*
 * Validates a phone number, then asks the auth repository to send an SMS code for the bind or
 * change scene and reports the outcome on mutableEvents. The SubmitUiState's second flag is raised
 * for the duration of sendCode and lowered before the result event is sent.
 */
package app.account

import app.account2.SmsSendResult
import login.InputValidator
import kotlinx.coroutines.flow.update

internal class PhoneBindTask(
    private val phone: String,
    private val viewModel: AuthViewModel,
    private val bindType: PhoneChangeMode,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    val eventFlow = viewModel.mutableEvents
    // An invalid number only sends InvalidPhoneEvent, and the state is left untouched.
    if (!InputValidator.isValidPhone(phone)) {
        eventFlow.send(InvalidPhoneEvent)
        return
    }
    viewModel.mutableState.update { SubmitUiState.copy(it as SubmitUiState, false, true, 1) }

    val scene = when (bindType) {
        PhoneChangeMode.BIND -> "BIND_PHONE"
        PhoneChangeMode.CHANGE -> "CHANGE_PHONE"
    }

    val result = viewModel.authRepository.sendCode(phone, scene)

    viewModel.mutableState.update { SubmitUiState.copy(it as SubmitUiState, false, false, 1) }
    eventFlow.send(
        when (result) {
            SmsSendResult.Sent -> PhoneBindSuccessEvent
            SmsSendResult.TooFrequent -> CodeThrottledEvent
            SmsSendResult.Failed,
            SmsSendResult.NetworkError -> SendCodeFailedEvent
        }
    )
}
}
