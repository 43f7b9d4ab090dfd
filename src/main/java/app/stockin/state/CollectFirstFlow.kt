/*
 * Feeds each direction state into a StockInCollector built with 0, suspending while collecting.
 */
package app.stockin.state

import com.cyrorio.cyravia.ui.stockin.StockInFragment

suspend inline fun StockInFragment.collectFirstFlow()  {
    viewModel.directionState.collect(StockInCollector(this, 0))
}
