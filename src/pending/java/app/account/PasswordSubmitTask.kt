package app.account

import kotlinx.coroutines.flow.update

internal suspend fun PhoneAuthViewModel.submitPassword(phone: String) {
    // An invalid number returns before any busy state or network request.
    if (!InputValidator.isValidPhone(phone)) {
        _events.send(PhoneAuthEvent.InvalidPhone)
        return
    }
    _uiState.update { it.copy(sendingCode = true) }
    // NetworkError is the fallback status, and sendingCode is reset on every path.
    val status = runAndLog(SmsSendStatus.NetworkError) {
        authRepository.sendCode(phone, "SET_PASSWORD")
    }
    _uiState.update { it.copy(sendingCode = false) }
    _events.send(when (status) {
        SmsSendStatus.Success -> PhoneAuthEvent.SetPasswordSent
        SmsSendStatus.NetworkError -> PhoneAuthEvent.NetworkError
        // Rate limiting is shown to the user as a server error.
        SmsSendStatus.RateLimited,
        SmsSendStatus.ServerError -> PhoneAuthEvent.ServerError
    })
}
