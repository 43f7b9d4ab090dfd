package app.feedback

import com.cyrorio.cyravia.ui.feedback.FeedbackListFragment

/**
 * Collects list state until cancelled; the event collector uses the same FeedbackListCollector
 * with a different second argument.
 */
internal suspend fun listStateCollector(fragment: FeedbackListFragment) {
    fragment.viewModel.state.collect(FeedbackListCollector(fragment, 0))
}
