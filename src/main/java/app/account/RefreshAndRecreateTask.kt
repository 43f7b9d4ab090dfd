/*
 * Refreshes authRepository and then reloads the account, so the reload starts only after the
 * refresh call returns.
 */
package app.account

internal class RefreshAndRecreateTask(
    private val accountSecurityViewModel: AccountSecurityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(accountSecurityViewModel) {
    authRepository.refresh()
    reloadAccount()
}
}
}
