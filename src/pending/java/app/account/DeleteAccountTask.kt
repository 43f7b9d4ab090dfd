package app.account

import app.account2.DeleteAccountResult
import app.cyravia.support.runAndLogSuspend
import kotlinx.coroutines.flow.update

suspend fun AuthStateViewModel.deleteAccount(password: String) {
    _uiState.update { it.copy(isLoading = true) }
    val result = runAndLogSuspend(DeleteAccountResult.NetworkError) {
        // The same fixed string goes with the password on every call.
        authRepository.deleteAccount(password, "DELETE_ACCOUNT")
    }
    _uiState.update { it.copy(isLoading = false) }
    _events.send(
        when (result) {
            DeleteAccountResult.Success -> AuthStateEvent.Deleted
            DeleteAccountResult.Unauthorized -> AuthStateEvent.Unauthorized
            // Server failure and network failure map to one Failed event, so the user sees no
            // difference.
            DeleteAccountResult.Failed, DeleteAccountResult.NetworkError -> AuthStateEvent.Failed
        }
    )
}
