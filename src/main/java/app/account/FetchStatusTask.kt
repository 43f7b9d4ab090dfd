/*
 * Sends an SMS code to the phone while the first flag of SendCodeUiState is true. The flag is
 * reset once sendSmsCode returns, and then one AuthStateEvent reports the outcome. Unlike
 * deletion, every result here has its own event.
 */
package app.account

import app.account2.SmsSendResult
import app.cyravia.support.runAndLogSuspend
import kotlinx.coroutines.flow.update

/** Sends the account-deletion code to the phone; the delete dialog starts it as DeleteAccountTask. */
internal class DeleteAccountTask(
    private val authStateViewModel: AuthStateViewModel,
    private val phone: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(authStateViewModel) {
    uiState.update { SendCodeUiState.copy(it as SendCodeUiState, true, false, 2) }
    val result = runAndLogSuspend(SmsSendResult.NetworkError) {
        authRepository.sendSmsCode(phone)
    }
    uiState.update { SendCodeUiState.copy(it as SendCodeUiState, false, false, 2) }
    eventChannel.send(
        when (result) {
            SmsSendResult.Sent -> AuthStateEvent.CodeSent
            // TooFrequent gets its own event, so the page can say so instead of showing a generic
            // failure.
            SmsSendResult.TooFrequent -> AuthStateEvent.TooFrequent
            SmsSendResult.Failed -> AuthStateEvent.SendFailed
            SmsSendResult.NetworkError -> AuthStateEvent.NetworkError
        }
    )
}
}
}
