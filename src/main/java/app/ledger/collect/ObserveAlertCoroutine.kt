/*
 * Shows a short toast for each value on retrySignal, with one message when reconnected is true and
 * another when it is false.
 */
package app.ledger.collect

import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment

internal suspend fun StockLedgerFragment.observeAlert() {
    viewModel.retrySignal.collect { reconnected ->
        if (reconnected) {
            android.widget.Toast.makeText(requireContext(), "网络已恢复", android.widget.Toast.LENGTH_SHORT).show()
        } else {
            android.widget.Toast.makeText(requireContext(), "仍未检测到网络，请稍后再试", android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
