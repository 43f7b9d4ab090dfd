/*
 * Rebinds the count text with the flag true on each recordRefreshFlow emission, ignoring the
 * emitted value.
 */
package app.stockout.coroutines

import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment

class SecondScanCollector(
    private val f : StockOutScanFragment,
) {
    suspend fun run() {
        f.viewModel.recordRefreshFlow.collect {
            f.viewModel.bindRecordCount(f.binding.countText, true)
        }
    }
}
