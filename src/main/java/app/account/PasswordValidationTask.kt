/*
 * Sets a password for a phone number. It first checks the phone and the password pair locally,
 * then calls setPassword, updating the UI state before and after the call. It ends by sending a
 * PhoneAuthEvent that describes the result. Each early return also sends its own event and leaves
 * the state unchanged.
 */
package app.account

import app.account2.AuthStatus
import app.cyravia.support.runAndLogSuspend
import login.InputValidator
import login.PasswordError

import kotlinx.coroutines.flow.update

internal class PasswordValidationTask(
    private val phone: String,
    private val phoneAuthViewModel: PhoneAuthViewModel,
    private val password: String,
    private val confirmPassword: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(phoneAuthViewModel) {
    // A blank phone, meaning empty or whitespace only, stops before any password check.
    if (phone.isBlank()) { eventChannel.send(PhoneAuthEvent.EnterPhone); return }
    // Only TOO_WEAK and MISMATCH stop here. Any other value from validatePassword goes on to the
    // server call.
    val error = InputValidator.validatePassword(password, confirmPassword)
    if (error == PasswordError.TOO_WEAK) { eventChannel.send(PhoneAuthEvent.PasswordTooWeak); return }
    if (error == PasswordError.MISMATCH) { eventChannel.send(PhoneAuthEvent.PasswordMismatch); return }
    // The first flag is true only while the request runs. The cast throws if the state holds a
    // type other than ChangePhoneUiState.
    mutableState.update { ChangePhoneUiState.copy(it as ChangePhoneUiState, true, false, 2) }
    // NetworkError is the fallback result passed to runAndLogSuspend.
    val status = runAndLogSuspend(AuthStatus.NetworkError) {
        authRepository.setPassword(phone, password, confirmPassword)
    }
    mutableState.update { ChangePhoneUiState.copy(it as ChangePhoneUiState, false, false, 2) }
    // The when is used as an expression, so it must be exhaustive, and these six branches are
    // every AuthStatus value. A server-side WeakPassword reuses the local PasswordTooWeak event,
    // and Failed is reported as AccountLocked.
    eventChannel.send(when (status) {
        AuthStatus.Success -> PhoneAuthEvent.PasswordSet
        AuthStatus.WeakPassword -> PhoneAuthEvent.PasswordTooWeak
        AuthStatus.TooFrequent -> PhoneAuthEvent.RateLimited
        AuthStatus.NetworkError -> PhoneAuthEvent.NetworkError
        AuthStatus.CodeInvalid -> PhoneAuthEvent.InvalidCredential
        AuthStatus.Failed -> PhoneAuthEvent.AccountLocked
    })
}
}
}
