/*
 * Forwards the list view model's state flow to a FeedbackListCollector built with 0;
 * ListFlowCollector feeds eventFlow to the same type with 1.
 */
package app.feedback

import com.cyrorio.cyravia.ui.feedback.FeedbackListFragment

internal class ListStateCollector(
    private val fragment: FeedbackListFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    (fragment.viewModel.value as FeedbackListViewModel).state.collect(FeedbackListCollector(fragment, 0))
}
}
