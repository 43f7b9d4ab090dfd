/*
 * Suspending block that forwards each accountState value from the fragment's security view model
 * to an AccountSecurityHandler built with the value 0.
 */
package app.account

import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment

internal class AccountSecurityStateCollector2(
    private val fragment: AccountSecurityFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // Suspends here until the state flow ends or the enclosing scope is cancelled.
    fragment.getSecurityViewModel().accountState.collect(AccountSecurityHandler(fragment, 0))
}
}
