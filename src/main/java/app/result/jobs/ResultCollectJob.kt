/*
 * Runs a fresh ResultObserveCoroutine each time the fragment's view reaches STARTED and cancels it
 * when the view drops below STARTED. The call suspends until the view lifecycle is destroyed.
 */
package app.result.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.result.ResultFragment

suspend fun resultCollectJob(fragment: ResultFragment, views: ResultAdapter) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ResultObserveCoroutine(fragment, views, null).invoke(this, null)
    }
}
