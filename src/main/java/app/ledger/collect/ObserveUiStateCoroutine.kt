/*
 * Updates the pending banner each time the pending sync count changes; the count itself is
 * ignored.
 */
package app.ledger.collect

import androidx.core.view.isVisible
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment

internal suspend fun StockLedgerFragment.observeUiState() {
    viewModel.pendingSyncCount.collect { count ->
        updatePendingBanner()
    }
}
