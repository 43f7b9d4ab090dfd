/*
 * Passes every value emitted by settingsRepository on to refreshSummary.
 */
package app.stockout.coroutines

import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment

internal suspend fun StockOutRecordsFragment.observeCountJob() {
    viewModel.settingsRepository.collect { requestId ->
        viewModel.refreshSummary(requestId)
    }
}
