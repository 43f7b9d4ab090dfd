package app.account

import kotlinx.coroutines.flow.update

internal suspend fun PhoneAuthViewModel.submitNewPassword(phone: String, password: String, confirmPassword: String) {
    // Only blankness is checked here, not the phone number's format.
    if (phone.isBlank()) { _events.send(PhoneAuthEvent.EnterPhone); return }
    val error = InputValidator.validatePassword(password, confirmPassword)
    // The weak check runs first, so a weak, mismatched pair reports only TOO_WEAK.
    if (error == PasswordError.TOO_WEAK) { _events.send(PhoneAuthEvent.PasswordTooWeak); return }
    if (error == PasswordError.MISMATCH) { _events.send(PhoneAuthEvent.PasswordMismatch); return }
    _uiState.update { it.copy(submitting = true) }
    val status = runAndLog(AuthStatus.NetworkError) {
        authRepository.setPassword(phone, password, confirmPassword)
    }
    _uiState.update { it.copy(submitting = false) }
    // This is a when expression with no else, so every AuthStatus value must be mapped.
    _events.send(when (status) {
        AuthStatus.Success -> PhoneAuthEvent.PasswordSet
        // A server rejection reuses the local weak-password event.
        AuthStatus.WeakPassword -> PhoneAuthEvent.PasswordTooWeak
        AuthStatus.RateLimited -> PhoneAuthEvent.RateLimited
        AuthStatus.NetworkError -> PhoneAuthEvent.NetworkError
        AuthStatus.InvalidCredential -> PhoneAuthEvent.InvalidCredential
        AuthStatus.AccountLocked -> PhoneAuthEvent.AccountLocked
    })
}
