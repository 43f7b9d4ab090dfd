package app.scan

import app.inventory.Product
import app.inventory.ShelfLifeUnit
import app.stocktake2.BatchLimitException

/** Writes a scanned product with its shelf-life details; batch-limit errors go to [onError]. */
suspend fun ScanViewModel.commitScan(
    product: Product,
    symbol: String,
    mfgDate: Long?,
    shelfLifeDays: Long,
    reminderDays: Int,
    shelfLifeUnit: ShelfLifeUnit,
    intervalDays: Int,
    remark: String,
    onError: (Int) -> Unit,
) {
    try {
        inventoryRepository.commitScan(
            product.id,
            symbol,
            mfgDate,
            shelfLifeDays,
            reminderDays,
            shelfLifeUnit,
            "scan",
            intervalDays,
            currentRecordId.value,
            remark,
        )
    } catch (error: BatchLimitException) {
        onError(error.lathePauseForBatch)
    }
    // Reached after success or a batch-limit error. Any other exception skips this line and leaves
    // the symbol pending, so it is not offered again.
    pendingSymbols.remove(symbol)
}
