/*
 * Hands each date range emission to a HistoryStateCollector for this fragment.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment

internal suspend fun StocktakeHistoryFragment.collectDateRange() {
    getViewModel().dateRangeFlow.collect(HistoryStateCollector(this, 5))
}
