package app.account

import app.contribution.SuspendResumeLambda
import app.events.AppEvents
import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment

/**
 * Returns only when AppEvents.events completes or the calling coroutine is cancelled.
 */
@Suppress("unused")
suspend fun AccountSecurityConfigCollector(fragment: AccountSecurityFragment) {
    // 14 selects the handler branch of the shared collector
    AppEvents.events.collect(SuspendResumeLambda(14, fragment))
}
