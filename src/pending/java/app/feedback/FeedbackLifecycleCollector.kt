package app.feedback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.feedback.FeedbackFragment

internal suspend fun feedbackLifecycleCollector(fragment: FeedbackFragment) {
    // Starts collection each time the view reaches STARTED and cancels it below STARTED.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        FeedbackCollectJob(fragment)
    }
}
