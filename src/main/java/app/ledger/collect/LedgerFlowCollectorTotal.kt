/*
 * Formats each emitted ledger total into the total label.
 */
package app.ledger.collect

import androidx.core.view.isVisible
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment
import kotlinx.coroutines.CoroutineScope

internal class LedgerFlowCollectorTotal(
    private val fragment: StockLedgerFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The text changes only while tvTotal is visible. If it is hidden, takeIf yields null, the
        // assignment is skipped, and the label keeps its last text.
        fragment.viewModel.totalFlow.collect { total ->
            fragment.binding.tvTotal.takeIf { it.isVisible }?.text =
                fragment.getString(R.string.ledger_total, total)
        }
    }
}
