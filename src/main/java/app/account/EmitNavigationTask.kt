/*
 * Emits AccountSecurityEvent.Logout on renameEvents, the same stream that carries nickname
 * results; it changes no state itself.
 */
package app.account

internal class EmitNavigationTask(
    private val accountSecurityViewModel: AccountSecurityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(accountSecurityViewModel) {
    renameEvents.emit(AccountSecurityEvent.Logout)
}
}
}
