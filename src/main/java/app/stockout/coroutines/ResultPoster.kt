/*
 * Passes each value of itemsFlow, together with the shared adapter, to the result fragment's
 * showList.
 */
package app.stockout.coroutines

import app.inventory.ui.ProductListAdapter
import com.cyrorio.cyravia.ui.stockout.StockOutResultFragment

class ResultPoster(
    private val f: StockOutResultFragment,
    private val adapter: ProductListAdapter,
) {
    suspend fun run() {
        f.viewModel.itemsFlow.collect { f.showList(adapter, it) }
    }
}
