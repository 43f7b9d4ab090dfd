/*
 * Feeds each commerce state into a StockInCollector built with 3, suspending while collecting.
 */
package app.stockin.state

import com.cyrorio.cyravia.ui.stockin.StockInFragment

suspend inline fun StockInFragment.collectSecondFlow()  {
    viewModel.commerceState.collect(StockInCollector(this, 3))
}
