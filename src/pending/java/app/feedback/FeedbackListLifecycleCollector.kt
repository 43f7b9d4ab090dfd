package app.feedback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.feedback.FeedbackListFragment

internal suspend fun feedbackListLifecycleCollector(fragment: FeedbackListFragment) {
    // Starts collection each time the view reaches STARTED and cancels it below STARTED.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        FeedbackLoadCoroutine(fragment)
    }
}
