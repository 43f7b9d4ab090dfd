/*
 * Pushes each value of the form view model's stateFlow into a FeedbackStateObserver built with 0,
 * while FeedbackFlowCollector uses 1 for the event flow.
 */
package app.feedback

import com.cyrorio.cyravia.ui.feedback.FeedbackFragment

internal class FeedbackStateCollector(
    private val fragment: FeedbackFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    fragment.getViewModel().stateFlow.collect(FeedbackStateObserver(fragment, 0))
}
}
