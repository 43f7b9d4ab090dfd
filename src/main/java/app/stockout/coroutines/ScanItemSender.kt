/*
 * Sends each product emitted by productFlow to the scanner adapter while the calling coroutine
 * collects.
 */
package app.stockout.coroutines

import app.scan.ScanProductAdapter
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment

class ScanItemSender(
    private val f : StockOutScanFragment,
    private val scanner:  ScanProductAdapter,
) {
    suspend fun run() {
        f.viewModel.productFlow.collect {
            scanner.sendProduct(it)
        }
    }
}
