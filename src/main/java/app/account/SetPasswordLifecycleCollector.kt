/*
 * Runs SetPasswordCollector within the view's STARTED window. repeatOnLifecycle starts it each
 * time the view reaches STARTED and cancels it when the view drops below. invoke returns only once
 * the view lifecycle is destroyed.
 */
package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.mine.SetPasswordFragment

/** 仅在视图生命周期处于 STARTED 时收集状态。 */
internal class SetPasswordLifecycleCollector(
    private val setPasswordFragment: SetPasswordFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(setPasswordFragment) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The collector is cast to a receiver-style suspend lambda and called directly, so it runs
        // in this block's scope rather than in a new launch.
        @Suppress("UNCHECKED_CAST")
        (SetPasswordCollector(setPasswordFragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
}
}
}
