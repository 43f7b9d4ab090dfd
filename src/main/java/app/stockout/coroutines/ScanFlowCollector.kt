/*
 * Passes each eventFlow value, along with the scanner adapter, to the scan fragment's
 * handleScanEvent.
 */
package app.stockout.coroutines

import app.scan.ScanProductAdapter
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment

class ScanFlowCollector(
    private val f : StockOutScanFragment,
    private val scanner:  ScanProductAdapter,
) {
    suspend fun run() {
        f.viewModel.eventFlow.collect { f.handleScanEvent(it, scanner) }
    }
}
