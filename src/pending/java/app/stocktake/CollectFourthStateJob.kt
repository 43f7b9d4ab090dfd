/*
 * Shows the pagination progress view while the view model reports more rows to load, and removes
 * it from layout otherwise.
 */
package app.stocktake

import android.view.View
import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment

private suspend fun CollectFourthStateJob(fragment: StocktakeHistoryFragment) {
    fragment.viewModel.loadingMore.collect { loadingMore ->
        fragment.historyPaginationProgress.visibility =
            if (loadingMore) View.VISIBLE else View.GONE
    }
}
