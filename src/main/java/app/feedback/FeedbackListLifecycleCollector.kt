/*
 * Each time the list fragment's view reaches STARTED, a new FeedbackLoadCoroutine runs in the
 * repeatOnLifecycle scope, stopping with the view and restarting on the next start.
 */
package app.feedback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.feedback.FeedbackListFragment

internal class FeedbackListLifecycleCollector(
    private val fragment: FeedbackListFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // Invoking the job with this as receiver ties its child work to the repeat scope, so leaving
    // STARTED cancels it too.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        @Suppress("UNCHECKED_CAST")
        (FeedbackLoadCoroutine(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
}
}
