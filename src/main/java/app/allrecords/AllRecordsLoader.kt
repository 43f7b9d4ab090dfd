/*
 * Suspends collecting the view model's day records into a CollectorAdapter built from the record
 * adapter, tag 12 and the fragment.
 */
package app.allrecords

import app.shelflife.CollectorAdapter
import app.stockin.state.RecordAdapter
import com.cyrorio.cyravia.ui.allrecords.AllRecordsFragment

class AllRecordsLoader(
    private val fragment: AllRecordsFragment,
    private val filter: RecordAdapter
) {
    suspend fun load() {
        fragment.viewModel.dayRecords.collect(CollectorAdapter(filter, 12, fragment))
    }
}
