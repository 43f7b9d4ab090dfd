/*
 * Forwards the list view model's eventFlow to a FeedbackListCollector built with 1;
 * ListStateCollector feeds the state flow to the same type with 0.
 */
package app.feedback

import com.cyrorio.cyravia.ui.feedback.FeedbackListFragment

internal class ListFlowCollector(
    private val fragment: FeedbackListFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    (fragment.viewModel.value as FeedbackListViewModel).eventFlow.collect(FeedbackListCollector(fragment, 1))
}
}
