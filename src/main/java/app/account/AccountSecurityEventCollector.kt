/*
 * Suspending block that forwards each event from the fragment's security view model to an
 * AccountSecurityHandler built with the value 2.
 */
package app.account

import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment

internal class AccountSecurityEventCollector(
    private val fragment: AccountSecurityFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // A fresh handler is made on each invocation, and collection lasts until the flow ends or the
    // scope is cancelled.
    fragment.getSecurityViewModel().events.collect(AccountSecurityHandler(fragment, 2))

}
}
