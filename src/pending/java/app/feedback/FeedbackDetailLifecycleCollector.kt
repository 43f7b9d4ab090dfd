package app.feedback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.feedback.FeedbackDetailFragment

internal suspend fun feedbackDetailLifecycleCollector(fragment: FeedbackDetailFragment) {
    // Starts detail collection each time the view reaches STARTED and cancels it below STARTED.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        FeedbackDetailCoroutine(fragment)
    }
}
