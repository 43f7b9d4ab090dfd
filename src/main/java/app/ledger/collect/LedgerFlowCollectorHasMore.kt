package app.ledger.collect

import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment
import kotlinx.coroutines.CoroutineScope

internal class LedgerFlowCollectorHasMore(
    private val fragment: StockLedgerFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each hasMore emission is passed straight to the adapter's load-more state.
        fragment.viewModel.hasMoreFlow.collect { hasMore ->
            fragment.adapter.setShowFooter(hasMore)
        }
    }
}
