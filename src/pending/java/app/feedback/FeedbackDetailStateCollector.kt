package app.feedback

import app.commerce.FragmentRenderer
import com.cyrorio.cyravia.ui.feedback.FeedbackDetailFragment

internal suspend fun feedbackDetailStateCollector(fragment: FeedbackDetailFragment) {
    // Renders each detail state through FragmentRenderer until the collecting scope is cancelled.
    fragment.viewModel.stateFlow.collect(FragmentRenderer(1, fragment))
}
