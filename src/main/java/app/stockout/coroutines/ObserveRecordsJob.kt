/*
 * Submits every list that manualOnly emits to the records adapter.
 */
package app.stockout.coroutines

import app.stockin.state.RecordAdapter
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment

internal suspend fun StockOutRecordsFragment.observeRecordsJob(adapter: RecordAdapter) {
    viewModel.manualOnly.collect { adapter.submitList(it) }
}
