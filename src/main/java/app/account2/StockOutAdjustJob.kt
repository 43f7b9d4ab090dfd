/*
 * Lowers a stock-out item by one, with the quantity floored at 1, and splits the change between
 * product stock and the item's over-stock portion. The item is written first. Any share that falls
 * on product stock updates expiry and is uploaded. Summary, over-stock and record upload steps
 * follow.
 */
package app.account2

import app.database.migration.*
import kotlin.math.max

internal class StockOutAdjustJob(
    private val repository: StockRepository,
    private val itemId: Long
) {
    suspend fun run() {
        val item = repository.stockOutItemDao.findById(itemId) ?: return
        val now = System.currentTimeMillis()
        val newQty = max(1, item.quantity - 1)
        // Delta is -1 for quantity 2 or more and 0 at quantity 1. It is positive only when the
        // stored quantity is below 1.
        val delta = newQty - item.quantity
        if (delta == 0) return

        // Split the change between system stock and the over-stock portion
        val (systemQtyForExpiry, newOverStock) = when {
            delta > 0 -> {
                val systemQty = repository.productDao.findByBarcode(item.barcode)?.stockQuantity ?: 0
                // The part of delta beyond current product stock goes to over-stock; for example,
                // delta 3 with stock 1 adds 2 to overStockQty.
                val allocatedOver = (delta - systemQty).coerceAtLeast(0)
                -delta to (item.overStockQty + allocatedOver)
            }
            else -> {
                val deficit = -delta
                // Over-stock is returned before product stock: with delta -1 and overStockQty 1,
                // systemReturn is 0; with overStockQty 0, systemReturn is 1.
                val returnOver = minOf(deficit, item.overStockQty)
                val systemReturn = deficit - returnOver
                systemReturn to (item.overStockQty - returnOver)
            }
        }

        repository.stockOutItemDao.database.runInTransactionSuspend(
            StockOutWriteCallable(
                repository.stockOutItemDao,
                item.copy(quantity = newQty, updateTime = now, overStockQty = newOverStock),
                1
            )
        )
        // When over-stock absorbs the whole change, expiry and the upload are skipped.
        if (systemQtyForExpiry != 0) {
            repository.productDao.updateExpiry(item.barcode, systemQtyForExpiry, now)
            repository.uploadStockAdjust(
                barcode = item.barcode,
                quantity = systemQtyForExpiry,
                operationType = "OUT_ITEM_EDIT"
            )
        }
        // These steps run whenever delta is nonzero, even when product stock is unchanged.
        repository.updateStockOutSummary(item.recordId, now)
        repository.recordOverStockOut(item.recordId, now)
        repository.uploadStockOutRecord(item.recordId)
    }
}
