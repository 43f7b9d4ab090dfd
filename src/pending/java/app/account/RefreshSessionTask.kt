package app.account

internal class RefreshSessionTask(
    private val accountSecurityViewModel: AccountSecurityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(accountSecurityViewModel) {
    // Delegates wholly to the draft repository; no state or event changes here.
    stocktakeDraftRepository.refreshAll()
}
}
}
