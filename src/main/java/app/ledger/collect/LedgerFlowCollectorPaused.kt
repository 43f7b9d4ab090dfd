/*
 * Re-renders the ledger fragment on every emission of the paused flag, true or false, until the
 * collecting coroutine is cancelled.
 */
package app.ledger.collect

import android.view.View
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment
import kotlinx.coroutines.CoroutineScope

internal class LedgerFlowCollectorPaused(
    private val fragment: StockLedgerFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.pausedFlow.collect { isPaused ->
            StockLedgerFragment.render(fragment)
        }
    }
}
