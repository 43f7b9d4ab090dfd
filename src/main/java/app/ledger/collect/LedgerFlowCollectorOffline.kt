/*
 * Re-renders the ledger fragment each time the offline flag emits. Collection suspends until the
 * calling coroutine is cancelled.
 */
package app.ledger.collect

import android.view.View
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment
import kotlinx.coroutines.CoroutineScope

internal class LedgerFlowCollectorOffline(
    private val fragment: StockLedgerFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.offlineFlow.collect { isOffline ->
            StockLedgerFragment.render(fragment)
        }
    }
}
