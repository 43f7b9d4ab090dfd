/*
 * Runs AccountSecurityCollector only while the fragment's view is at least STARTED.
 * repeatOnLifecycle starts it on each entry to STARTED and cancels it when the view drops below.
 * invoke returns only once the view lifecycle is destroyed.
 */
package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment

/** 仅在视图生命周期处于 STARTED 时收集状态。 */
internal class AccountSecurityLifecycleCollector(
    private val accountSecurityFragment: AccountSecurityFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(accountSecurityFragment) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The collector is called directly in this block's scope, so it is cancelled together with
        // the block.
        @Suppress("UNCHECKED_CAST")
        (AccountSecurityCollector(accountSecurityFragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
}
}
}
