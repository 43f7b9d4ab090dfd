package app.account

import app.account2.NicknameNetworkError
import app.account2.NicknameRejected
import app.account2.NicknameSuccess
import app.cyravia.support.runAndLogSuspend

suspend fun AccountSecurityViewModel.updateNickname(nickname: String) {
    // A failing call falls back to NicknameNetworkError.
    val result = runAndLogSuspend(NicknameNetworkError) {
        authRepository.updateNickname(nickname)
    }
    when (result) {
        is NicknameSuccess -> {
            // The reload runs before the event, so it starts before the screen reacts.
            reloadAccount()
            _uiState.emit(AccountSecurityEvent.NicknameUpdated)
        }
        NicknameNetworkError -> _uiState.emit(AccountSecurityEvent.NetworkError)
        NicknameRejected -> _uiState.emit(AccountSecurityEvent.NicknameRejected)
    }
}
