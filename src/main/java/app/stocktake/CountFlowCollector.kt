/*
 * Passes each draft items emission to a StocktakeUpdateHandler for this fragment.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment

internal suspend fun StocktakeCountFragment.collectCountFlow() {
    viewModel.draftItems.collect(StocktakeUpdateHandler(this, 0))
}
