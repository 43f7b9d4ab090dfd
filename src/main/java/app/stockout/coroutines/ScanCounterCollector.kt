/*
 * Rebinds the count text with the flag false on each recordCountFlow emission. The emitted value
 * itself is ignored.
 */
package app.stockout.coroutines

import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment

class ScanCounterCollector(
    private val f : StockOutScanFragment,
) {
    suspend fun run() {
        f.viewModel.recordCountFlow.collect {
            f.viewModel.bindRecordCount(f.binding.countText,false)
        }
    }
}
