/*
 * Shows the loading layout whenever loadingFlow is true.
 */
package app.ledger.collect

import androidx.core.view.isVisible
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment

internal suspend fun StockLedgerFragment.observeHint() {
    viewModel.loadingFlow.collect {
        binding.layoutLoading.isVisible = it
    }
}
