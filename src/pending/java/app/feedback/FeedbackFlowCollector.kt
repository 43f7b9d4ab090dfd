package app.feedback

import com.cyrorio.cyravia.ui.feedback.FeedbackFragment

internal suspend fun feedbackFlowCollector(fragment: FeedbackFragment) {
    // Collects one-off form events; suspends until the calling scope is cancelled.
    fragment.viewModel.eventFlow.collect(FeedbackStateObserver(fragment, 1))
}
