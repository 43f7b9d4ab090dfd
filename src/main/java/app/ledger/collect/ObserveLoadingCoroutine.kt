/*
 * Submits each new item list to the adapter, then calls render with this fragment.
 */
package app.ledger.collect

import androidx.core.view.isVisible
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment

internal suspend fun StockLedgerFragment.observeLoading() {
    viewModel.itemsFlow.collect { items ->
        adapter.submitList(items)
        StockLedgerFragment.render(this)
    }
}
