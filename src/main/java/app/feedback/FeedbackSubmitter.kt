/*
 * Submits one draft under the chosen category, then ends the submitting state and reports the
 * outcome as a single event.
 */
package app.feedback

import app.stocktake2.BizError2
import app.stocktake2.DuplicateFeedback
import app.stocktake2.FeedbackUnknown
import app.stocktake2.OkResult
import kotlinx.coroutines.flow.update

internal class FeedbackSubmitTask(
    private val viewModel: FeedbackViewModel,
    private val category: FeedbackCategory,
    private val draft: FeedbackFormState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    val result = @Suppress("UNCHECKED_CAST") viewModel.submitFeedback.submit(category, draft.content, draft.images as List<android.net.Uri>)
    // submitting is cleared after submit returns whatever the result, so the form is usable again
    // before the event is sent.
    viewModel.state.update { (it as FeedbackFormState).copy(submitting = false) }
    // trySend does not suspend; if the channel cannot take the event it is dropped. Results other
    // than OkResult, DuplicateFeedback and BizError2 fall back to a toast with a null message.
    viewModel.events.trySend(
        when (result) {
            is OkResult -> SubmittedEvent(result.id)
            DuplicateFeedback -> FeedbackEvent.ShowDuplicateDialog
            is BizError2 -> FeedbackEvent.Toast(result.message)
            else -> FeedbackEvent.Toast(null)
        },
    )
}
}
