/*
 * Saves a new nickname through authRepository and turns the result into an AccountSecurityEvent on
 * renameEvents. On success the account is reloaded first, so the displayed data is refreshed
 * before NicknameUpdated is emitted.
 */
package app.account

import app.account2.NicknameNetworkError
import app.account2.NicknameRejected
import app.account2.NicknameSuccess
import app.cyravia.support.runAndLogSuspend

internal class CheckSubscriptionTask(
    private val accountSecurityViewModel: AccountSecurityViewModel,
    private val nickname: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(accountSecurityViewModel) {
    val result = runAndLogSuspend(NicknameNetworkError) {
        authRepository.updateNickname(nickname)
    }
    // NicknameSuccess is matched by type, while the other two results are matched as single
    // values.
    when (result) {
        is NicknameSuccess -> {
            reloadAccount()
            renameEvents.emit(AccountSecurityEvent.NicknameUpdated)
        }
        NicknameNetworkError -> renameEvents.emit(AccountSecurityEvent.NetworkError)
        NicknameRejected -> renameEvents.emit(AccountSecurityEvent.NicknameRejected)
    }
}
}
}
