/*
 * Forwards each errorFlow value, along with the scanner adapter, to the scan fragment's showError.
 */
package app.stockout.coroutines

import app.scan.ScanProductAdapter
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment

class ScanCollector(
    private val f : StockOutScanFragment,
    private val scanner:  ScanProductAdapter,
) {
    suspend fun run() {
        f.viewModel.errorFlow.collect { f.showError(it, scanner) }
    }
}
