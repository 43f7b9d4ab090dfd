/*
 * Feeds each value of the detail view model's stateFlow into a FragmentRenderer bound to the
 * fragment; collect suspends until the flow ends or the calling coroutine is cancelled.
 */
package app.feedback

import app.commerce.FragmentRenderer
import com.cyrorio.cyravia.ui.feedback.FeedbackDetailFragment

internal class FeedbackDetailStateCollector(
    private val fragment: FeedbackDetailFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    (fragment.viewModel.value as FeedbackDetailViewModel).stateFlow.collect(FragmentRenderer(1, fragment))
}
}
