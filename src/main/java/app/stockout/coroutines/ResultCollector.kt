/*
 * Hands each value emitted by recordFlow to the result fragment's showRecords.
 */
package app.stockout.coroutines

import com.cyrorio.cyravia.ui.stockout.StockOutResultFragment

class ResultCollector(
    private val f: StockOutResultFragment,
) {
    suspend fun run() {
        f.viewModel.recordFlow.collect { f.showRecords(it) }
    }
}
