/*
 * Sets the title to the current stocktake number, or to the default history title while no summary
 * is loaded.
 */
package app.stocktake

import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment

private suspend fun CollectFirstStateJob(fragment: StocktakeHistoryFragment) {
    fragment.viewModel.currentStocktake.collect { summary ->
        fragment.stocktakeNoTv.text =
            summary?.stocktakeNo ?: fragment.getString(R.string.stocktake_history_title)
    }
}
