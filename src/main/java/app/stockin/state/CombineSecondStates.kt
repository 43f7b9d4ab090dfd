/*
 * Pairs the direction with records when it is IN and totals otherwise, through k5.e, and feeds
 * that to a StockInCollector built with 2.
 */
package app.stockin.state

import com.cyrorio.cyravia.ui.stockin.StockInFragment
import kotlinx.coroutines.flow.combine

suspend inline fun StockInFragment.combineSecondStates()  {
    // Any source change re-emits using the latest values of the others.
    combine(
        viewModel.directionState,
        viewModel.recordsState,
        viewModel.totalsState,
    ) { direction, records, totals ->
        k5.e(direction, if (direction == StockDirection.IN) records else totals)
    }.collect(StockInCollector(this, 2))
}
