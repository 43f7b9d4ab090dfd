/*
 * Deletes the account with the given password while the second flag of SendCodeUiState is true.
 * The flag is reset before the result is sent on eventChannel, whatever the outcome.
 */
package app.account

import app.account2.DeleteAccountResult
import app.cyravia.support.runAndLogSuspend
import kotlinx.coroutines.flow.update

/** Deletes the account with the entered code; the delete dialog starts it as FetchStatusTask. */
internal class FetchStatusTask(
    private val authStateViewModel: AuthStateViewModel,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(authStateViewModel) {
    uiState.update { SendCodeUiState.copy(it as SendCodeUiState, false, true, 1) }
    val result = runAndLogSuspend(DeleteAccountResult.NetworkError) {
        // The fixed "DELETE_ACCOUNT" string is sent with every deletion request.
        authRepository.deleteAccount(password, "DELETE_ACCOUNT")
    }
    uiState.update { SendCodeUiState.copy(it as SendCodeUiState, false, false, 1) }
    eventChannel.send(
        when (result) {
            DeleteAccountResult.Success -> AuthStateEvent.Deleted
            DeleteAccountResult.Unauthorized -> AuthStateEvent.Unauthorized
            // Server failure and network failure become the same Failed event, so the dialog
            // cannot tell them apart.
            DeleteAccountResult.Failed, DeleteAccountResult.NetworkError -> AuthStateEvent.Failed
        }
    )
}
}
}
