package app.account

internal class UpdateTimestampTask(
    private val viewModel: AccountSecurityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // The timestamp is set before the load, so it records when the sync began.
    viewModel.lastSyncTime.value = viewModel.session.currentTime()
    viewModel.userState.value = viewModel.authRepository.loadUserState()
}
}
