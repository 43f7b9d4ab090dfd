package app.account

import app.account2.SmsSendResult
import app.cyravia.support.runAndLogSuspend
import kotlinx.coroutines.flow.update

suspend fun AuthStateViewModel.sendSmsCode(phone: String) {
    // Uses isSendingCode, not isLoading, and clears it before the event whatever the result.
    _uiState.update { it.copy(isSendingCode = true) }
    val result = runAndLogSuspend(SmsSendResult.NetworkError) {
        // The phone is sent as given, with no format check here, unlike the bind flow.
        authRepository.sendSmsCode(phone)
    }
    _uiState.update { it.copy(isSendingCode = false) }
    _events.send(
        when (result) {
            SmsSendResult.Success -> AuthStateEvent.CodeSent
            SmsSendResult.TooFrequent -> AuthStateEvent.TooFrequent
            SmsSendResult.Unauthorized -> AuthStateEvent.Unauthorized
            SmsSendResult.Failed -> AuthStateEvent.SendFailed
            SmsSendResult.NetworkError -> AuthStateEvent.NetworkError
        }
    )
}
