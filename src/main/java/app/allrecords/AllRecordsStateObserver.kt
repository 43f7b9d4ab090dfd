/*
 * Suspends collecting the view model's days-with-data flow, passing each value to a state
 * collector tagged 2.
 */
package app.allrecords

import com.cyrorio.cyravia.ui.allrecords.AllRecordsFragment

class AllRecordsStateObserver(private val fragment: AllRecordsFragment) {
    suspend fun observe() {
        fragment.viewModel.daysWithData.collect(AllRecordsStateCollector(fragment, 2))
    }
}
