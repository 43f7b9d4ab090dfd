/*
 * Runs the all-records observation only while the fragment's view is at least STARTED;
 * repeatOnLifecycle cancels it on stop, restarts it on the next start, and returns only once the
 * view lifecycle is destroyed.
 */
package app.allrecords

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.stockin.state.RecordAdapter
import com.cyrorio.cyravia.ui.allrecords.AllRecordsFragment

class AllRecordsLifecycleCollector(
    private val fragment: AllRecordsFragment,
    private val filter: RecordAdapter
) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ObserveAllRecordsLambda(fragment, filter, null).invoke(this, null)
        }
    }
}
