/*
 * Requests an SMS code of type SET_PASSWORD for a phone number. It validates the phone, updates
 * the UI state before and after sendCode, then reports the outcome as a PhoneAuthEvent on the view
 * model's channel.
 */
package app.account

import app.account2.SmsSendResult
import app.cyravia.support.runAndLogSuspend
import login.InputValidator

import kotlinx.coroutines.flow.update

internal class PasswordSubmitTask(
    private val phone: String,
    private val phoneAuthViewModel: PhoneAuthViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(phoneAuthViewModel) {
    // An invalid phone stops here with InvalidPhone, before the state is touched or any request is
    // made.
    if (!InputValidator.isValidPhone(phone)) {
        eventChannel.send(PhoneAuthEvent.InvalidPhone)
        return
    }
    // The cast assumes mutableState holds a ChangePhoneUiState; any other value throws
    // ClassCastException. The second flag is true only while the request runs.
    mutableState.update { ChangePhoneUiState.copy(it as ChangePhoneUiState, false, true, 1) }
    // NetworkError is the fallback result passed to runAndLogSuspend.
    val status = runAndLogSuspend(SmsSendResult.NetworkError) {
        authRepository.sendCode(phone, "SET_PASSWORD")
    }
    mutableState.update { ChangePhoneUiState.copy(it as ChangePhoneUiState, false, false, 1) }
    eventChannel.send(when (status) {
        SmsSendResult.Sent -> PhoneAuthEvent.SetPasswordSent
        SmsSendResult.NetworkError -> PhoneAuthEvent.NetworkError
        // TooFrequent and Failed both map to ServerError, so the receiver cannot tell them apart.
        SmsSendResult.TooFrequent,
        SmsSendResult.Failed -> PhoneAuthEvent.ServerError
    })
}
}
}
