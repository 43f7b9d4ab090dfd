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
    } finally {
        // Reached after success or any exception, so the symbol does not stay pending and can be
        // offered again.
        pendingSymbols.remove(symbol)
    }
}
