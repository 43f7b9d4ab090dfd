/*
 * Maps the three fetch outcomes onto the detail state through update calls, clearing loading in
 * each branch so the spinner ends whichever outcome arrives.
 */
package app.feedback

import app.stocktake2.FeedbackFailure
import app.stocktake2.FeedbackNotFound
import app.stocktake2.FeedbackOk
import kotlinx.coroutines.flow.update

/**
 * 按 id 拉取反馈详情并更新详情页状态。
 */
internal class FeedbackDetailLoader(
    private val viewModel: FeedbackDetailViewModel,
    private val feedbackId: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // fetchFeedback suspends this coroutine, so the state is touched only after it returns; each
    // update casts the current value to FeedbackDetailState and throws ClassCastException if it
    // holds anything else.
    when (val result = viewModel.getFeedbackDetail.fetchFeedback(feedbackId)) {
        is FeedbackOk -> viewModel.state.update {
            (it as FeedbackDetailState).copy(loading = false, item = result.item)
        }

        // Not-found and failure set separate flags so the UI can tell a missing item from a failed
        // request; item keeps its previous value in both.
        FeedbackNotFound -> viewModel.state.update {
            (it as FeedbackDetailState).copy(loading = false, notFound = true)
        }

        FeedbackFailure -> viewModel.state.update {
            (it as FeedbackDetailState).copy(loading = false, failed = true)
        }
    }
}
}
