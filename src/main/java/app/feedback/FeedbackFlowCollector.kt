/*
 * Routes the form view model's eventFlow to a FeedbackStateObserver, the same type
 * FeedbackStateCollector uses for state but built with 1 instead of 0.
 */
package app.feedback

import com.cyrorio.cyravia.ui.feedback.FeedbackFragment

internal class FeedbackFlowCollector(
    private val fragment: FeedbackFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    fragment.getViewModel().eventFlow.collect(FeedbackStateObserver(fragment, 1))
}
}
