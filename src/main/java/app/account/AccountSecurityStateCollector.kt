/*
 * Collects the profile view model's event stream and hands each event to AccountSecurityHandler.
 * The view model is cast to AuthStateViewModel, so any other type throws ClassCastException.
 */
package app.account

import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment

/** 收集 ViewModel 的事件流并逐个处理。 */
internal class AccountSecurityStateCollector(
    private val accountSecurityFragment: AccountSecurityFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Suspends until the event flow ends or the calling coroutine is cancelled.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(accountSecurityFragment) {
    (profileViewModel.value as AuthStateViewModel).events.collect(AccountSecurityHandler(this, 3))
}
}
}
