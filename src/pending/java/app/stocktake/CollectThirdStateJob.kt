/*
 * Mirrors the view model's refreshing flag onto the fragment's refresh indicator.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment

private suspend fun CollectThirdStateJob(fragment: StocktakeHistoryFragment) {
    fragment.viewModel.refreshing.collect { refreshing ->
        fragment.historyRefresh.isRefreshing = refreshing
    }
}
