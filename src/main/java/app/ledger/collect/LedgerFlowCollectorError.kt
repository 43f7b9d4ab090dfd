/*
 * Watches the view model's error flow and, for each non-null error, re-renders the fragment and
 * then shows the error text.
 */
package app.ledger.collect

import androidx.core.view.isVisible
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment
import kotlinx.coroutines.CoroutineScope

internal class LedgerFlowCollectorError(
    private val fragment: StockLedgerFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.errorFlow.collect { error ->
            if (error == null) return@collect
            StockLedgerFragment.render(fragment)
            // This is set after render, so the error text is visible once the block ends.
            fragment.binding.tvError.isVisible = true
        }
    }
}
