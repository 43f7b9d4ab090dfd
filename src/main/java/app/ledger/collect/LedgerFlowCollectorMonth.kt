/*
 * Keeps the range label in step with the selected month by formatting each emitted month into
 * tvRange while collection runs.
 */
package app.ledger.collect

import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment
import kotlinx.coroutines.CoroutineScope

internal class LedgerFlowCollectorMonth(
    private val fragment: StockLedgerFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.selectedMonthFlow.collect { month ->
            fragment.binding.tvRange.text = app.inventory.StockRangeUtils.formatRange(month)
        }
    }
}
