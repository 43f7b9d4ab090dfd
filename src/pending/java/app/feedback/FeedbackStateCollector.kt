package app.feedback

import com.cyrorio.cyravia.ui.feedback.FeedbackFragment

internal suspend fun feedbackStateCollector(fragment: FeedbackFragment) {
    // Collects form state until cancelled; the event collector uses the same observer with a
    // different second argument.
    fragment.viewModel.stateFlow.collect(FeedbackStateObserver(fragment, 0))
}
