/*
 * Suspending block that forwards each settingsState value from the fragment's security view model
 * to an AccountSecurityHandler built with the value 1.
 */
package app.account

import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment

internal class AccountSecuritySettingsCollector(
    private val fragment: AccountSecurityFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // The sibling collectors use this handler class with 0 and 2, so only this integer separates
    // the settings stream's handling.
    fragment.getSecurityViewModel().settingsState.collect(AccountSecurityHandler(fragment, 1))
}
}
