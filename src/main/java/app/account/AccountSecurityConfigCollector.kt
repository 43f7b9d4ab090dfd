/*
 * Suspending block that, once run in a coroutine scope, collects the app-wide AppEvents stream and
 * passes each event to a SuspendResumeLambda bound to this fragment.
 */
package app.account

import app.contribution.SuspendResumeLambda
import app.events.AppEvents
import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment

@Suppress("unused")
internal class AccountSecurityConfigCollector(
    private val fragment: AccountSecurityFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Suspends until the events flow completes or the calling scope is cancelled.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // 14 selects the handler branch of the shared collector
    AppEvents.events.collect(SuspendResumeLambda(14, fragment))
}
}
