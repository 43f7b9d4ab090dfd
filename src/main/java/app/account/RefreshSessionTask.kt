package app.account

internal class RefreshSessionTask(
    private val accountSecurityViewModel: AccountSecurityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(accountSecurityViewModel) {
    // Loads the membership state (plans, ad config, quotas) that MineFragment found not loaded; no state or event changes here.
    commerce.refreshAllQuotas()
}
}
}
