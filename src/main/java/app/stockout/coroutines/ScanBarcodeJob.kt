/*
 * Checks a scanned barcode against stock and routes the result.
 */
package app.stockout.coroutines

import androidx.lifecycle.viewModelScope
import app.inventory.OverStock
import app.inventory.Ready
import app.inventory.StockCheckArchived
import app.inventory.StockCheckMissing
import com.cyrorio.cyravia.R
import kotlinx.coroutines.launch

internal suspend fun StockOutScanViewModel.scanBarcodeJob(barcode: String) {
    val repo = database
    // Uses the current record id, which may be null.
    val recordId = recordIdState.value as Long?
    when (val result = repo.checkStockOut(recordId, barcode)) {
        is Ready -> viewModelScope.launch {
            SubmitStockOut(this@scanBarcodeJob, barcode, false).run()
        }

        is OverStock -> barcodeChannel.trySend(result)

        // Emits a string resource id for the caller to display.
        StockCheckMissing -> refreshEvents.tryEmit(R.string.stock_out_product_missing)
        StockCheckArchived -> refreshEvents.tryEmit(R.string.stock_out_product_archived)
    }
}
