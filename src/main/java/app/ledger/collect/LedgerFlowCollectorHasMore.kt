package app.ledger.collect

import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment
import kotlinx.coroutines.CoroutineScope

internal class LedgerFlowCollectorHasMore(
    private val fragment: StockLedgerFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The list-end footer shows once no more pages remain.
        fragment.viewModel.hasMoreFlow.collect { hasMore ->
            fragment.adapter.setShowFooter(!hasMore)
        }
    }
}
