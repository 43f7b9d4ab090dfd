/*
 * Runs a new MineLoadCoroutine body each time the fragment's view reaches STARTED.
 * repeatOnLifecycle cancels that body on stop and returns only once the view lifecycle is
 * destroyed.
 */
package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.mine.MineFragment

internal class MineFlowCollector(
    private val fragment: MineFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // The view's lifecycle is used, not the fragment's, so the work ends with the view.
    val logcat = fragment.viewLifecycleOwner
    logcat.repeatOnLifecycle(Lifecycle.State.STARTED) {
        @Suppress("UNCHECKED_CAST")
        (MineLoadCoroutine(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
}
}
