/*
 * Deletes a stock-in record, optionally reverses its quantities first, and queues a sync delete
 * for the record's client operation id.
 */
package app.account2

import app.database.migration.*

class StockInRollbackJob(
    private val repository: StockRepository,
    private val recordId: Long,
    private val stampTime: Boolean,
) {
    suspend fun invokeSuspend(): String? {
        // The record is read before it is deleted, so its clientOpId is still available at the
        // end.
        val record = repository.stockInRecordDao.findRecordById(recordId) as com.cyrorio.cyravia.data.local.StockInRecordEntity?
        if (stampTime) {
            val now = System.currentTimeMillis()
            for (item in repository.stockInItemDao.findItemsByRecord(recordId)) {
                // Zero-quantity items are skipped. Every other item is subtracted locally with the
                // shared timestamp, then uploaded with the same negative amount.
                if (item.quantity == 0) continue
                repository.productDao.updateExpiry(item.barcode, -item.quantity, now)
                repository.uploadStockAdjust(item.barcode, -item.quantity, "IN_RECORD_DELETE")
            }
        }
        repository.stockInRecordDao.runInTransactionSuspend(RecordDeleteTask(repository.stockInRecordDao, recordId, 0))
        // A missing or blank clientOpId queues nothing and returns null.
        return record?.clientOpId?.takeIf { it.isNotBlank() }?.let {
            repository.syncEnqueuer.enqueueDelete(it)
        }
    }
}
