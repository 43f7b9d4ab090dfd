/*
 * Hands each emitted history list to the fragment's adapter for display.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment

private suspend fun CollectSecondStateJob(fragment: StocktakeHistoryFragment) {
    fragment.viewModel.historyItems.collect { items ->
        fragment.historyAdapter.submitList(items)
    }
}
