/*
 * Picks summaries when direction is IN and summary totals otherwise, and feeds the pick to a
 * StockInCollector built with 1.
 */
package app.stockin.state

import com.cyrorio.cyravia.ui.stockin.StockInFragment
import kotlinx.coroutines.flow.combine

suspend inline fun StockInFragment.combineFirstStates()  {
    // Nothing is emitted until all three flows have a value.
    combine(
        viewModel.directionState,
        viewModel.summaryState,
        viewModel.summaryTotals,
    ) { direction, summaries, totals ->
        if (direction == StockDirection.IN) summaries else totals
    }.collect(StockInCollector(this, 1))
}
