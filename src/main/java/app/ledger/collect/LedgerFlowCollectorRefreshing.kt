/*
 * Mirrors the view model's refreshing flag onto the swipe-to-refresh spinner, so the spinner shows
 * and hides as each value arrives.
 */
package app.ledger.collect

import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment
import kotlinx.coroutines.CoroutineScope

internal class LedgerFlowCollectorRefreshing(
    private val fragment: StockLedgerFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.refreshingFlow.collect { isRefreshing ->
            fragment.binding.swipeRefresh.isRefreshing = isRefreshing
        }
    }
}
