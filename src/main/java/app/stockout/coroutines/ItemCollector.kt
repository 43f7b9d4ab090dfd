/*
 * Passes each value of the view model's summaryFlow to the adapter's setCount for as long as the
 * calling coroutine collects.
 */
package app.stockout.coroutines

import app.inventory.ui.ProductListAdapter
import com.cyrorio.cyravia.ui.stockout.StockOutResultFragment

class ItemCollector(
    private val f: StockOutResultFragment,
    private val adapter: ProductListAdapter,
) {
    suspend fun run() {
        f.viewModel.summaryFlow.collect { adapter.setCount(it) }
    }
}
