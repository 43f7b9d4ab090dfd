/*
 * Applies a quantity change to one stock-in item, with the quantity floored at 1. Only the change
 * that actually happened is passed on to product expiry, the remote stock adjust and an optional
 * linked life record. The parent record's time is then updated and the record refreshed.
 */
package app.account2

import app.database.migration.*
import app.kotlin.reflect.BooleanHolder
import kotlin.math.max

internal class StockInAdjustJob(
    private val repository: StockRepository,
    private val itemId: Long,
    private val quantityChange: Int,
    private val lifeRecordId: Long?,
    private val changedFlag: BooleanHolder
) {
    suspend fun run() {
        val item = repository.stockInItemDao.findById(itemId) ?: return
        val now = System.currentTimeMillis()
        // For example, quantity 3 and change -5 give 1, so the applied delta below is -2, not -5.
        val newQuantity = max(1, item.quantity + quantityChange)
        repository.stockInItemDao.database.runInTransactionSuspend(
            StockInItemWriteTask(
                repository.stockInItemDao,
                item.copy(quantity = newQuantity, updateTime = now),
                1
            )
        )
        val delta = newQuantity - item.quantity
        // When the floor absorbs the whole change, the product, upload and life-record steps are
        // skipped.
        if (delta != 0) {
            repository.productDao.updateExpiry(item.barcode, delta, now)
            repository.uploadStockAdjust(
                barcode = item.barcode,
                quantity = newQuantity - item.quantity,
                operationType = "ITEM_EDIT"
            )

            lifeRecordId?.let {
                val lifeRecord = repository.stockLifeRecordDao.findLifeById(it)
                if (lifeRecord != null) {
                    // The life record is also floored at 1, and changedFlag is set only when its
                    // quantity really changes.
                    val adjustedLifeQty = max(1, lifeRecord.quantity + delta)
                    if (adjustedLifeQty != lifeRecord.quantity) {
                        repository.stockLifeRecordDao.database.runInTransactionSuspend(
                            ProductTimeUpdate(repository.stockLifeRecordDao, adjustedLifeQty, now, it, 1)
                        )
                        changedFlag.value = true
                    }
                }
            }
        }

        // This runs even when delta is 0; only a missing item ends the job early.
        repository.updateStockInRecordTime(item.recordId, now)
        repository.refreshStockInRecord(item.recordId)
    }
}
