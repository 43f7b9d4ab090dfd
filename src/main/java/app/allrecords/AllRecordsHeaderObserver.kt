/*
 * Suspends collecting the view model's total summary, passing each value to a state collector
 * tagged 0.
 */
package app.allrecords

import com.cyrorio.cyravia.ui.allrecords.AllRecordsFragment

class AllRecordsHeaderObserver(private val fragment: AllRecordsFragment) {
    suspend fun observe() {
        fragment.viewModel.totalSummary.collect(AllRecordsStateCollector(fragment, 0))

    }
}
