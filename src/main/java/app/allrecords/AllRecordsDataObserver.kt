/*
 * Suspends collecting the view model's selected-day state, passing each value to a state collector
 * tagged 1.
 */
package app.allrecords

import com.cyrorio.cyravia.ui.allrecords.AllRecordsFragment

class AllRecordsDataObserver(private val fragment: AllRecordsFragment) {
    suspend fun observe() {
        fragment.viewModel.selectedDayState.collect(AllRecordsStateCollector(fragment, 1))
    }
}
