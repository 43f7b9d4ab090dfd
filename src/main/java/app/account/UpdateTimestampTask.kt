/*
 * Refreshes lastSyncTime from the session and then userState from the auth repository. If
 * loadUserState throws, lastSyncTime stays updated while userState keeps its old value.
 */
package app.account

internal class UpdateTimestampTask(
    private val viewModel: AccountSecurityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // The last-sync time is re-read before the account loads.
    viewModel.lastSyncTime.value = viewModel.session.getLastSyncSuccessAt()
    viewModel.userState.value = viewModel.authRepository.loadUserState()
}
}
