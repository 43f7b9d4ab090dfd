/*
 * Disables the sync button and swaps its label while a connection check is running.
 */
package app.ledger.collect

import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment

internal suspend fun StockLedgerFragment.observeEvent() {
    viewModel.checkingFlow.collect { checking ->
        binding.tvSync.isEnabled = !checking
        binding.tvSync.text = if (checking) "检测中..." else "检测"
    }
}
