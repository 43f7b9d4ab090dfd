/*
 * Looks up a stock-out item by id and runs an update transaction on it. It then returns its
 * regular quantity to the product and uploads the adjustment, and refreshes and uploads the parent
 * record; an unknown id does nothing.
 */
package app.account2

import app.database.migration.*

class StockOutItemRemovalJob(private val repository: StockRepository, private val itemId: Long) {
    suspend fun run() {
        val outItem = repository.stockOutItemDao.getItem(itemId) ?: return
        runTransactionSuspend(repository.stockOutItemDao.database, IdUpdateCallable(repository.stockOutItemDao, itemId, 0))
        val now = System.currentTimeMillis()
        // Overstock is excluded; for example, 5 out with 2 overstock returns 3.
        val regularQty = (outItem.quantity - outItem.overStockQty).coerceAtLeast(0)
        if (regularQty > 0) {
            repository.productDao.updateExpiry(outItem.barcode, regularQty, now)
            repository.uploadStockAdjust(outItem.barcode, regularQty, "OUT_ITEM_DELETE")
        }
        val outRecordId = outItem.recordId
        repository.updateStockOutSummary(outRecordId, now)
        repository.recordOverStockOut(outRecordId, now)
        repository.uploadStockOutRecord(outRecordId)
    }
}
