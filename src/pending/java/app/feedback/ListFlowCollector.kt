package app.feedback

import com.cyrorio.cyravia.ui.feedback.FeedbackListFragment

/**
 * Collects one-off list events; suspends until the calling scope is cancelled.
 */
internal suspend fun listFlowCollector(fragment: FeedbackListFragment) {
    fragment.viewModel.eventFlow.collect(FeedbackListCollector(fragment, 1))
}
