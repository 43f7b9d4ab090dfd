/*
 * Reconciles the shelf-life rows that match one reference and barcode with a new total quantity
 * and batch number. If no rows match, a new record is saved and run returns false. Otherwise the
 * total is split across the rows in proportion to their current quantities. Each changed row is
 * updated and synced, all rows are rebatched if any batch differs, and run returns true.
 */
package app.account2

import app.inventory.DateFormats
import app.inventory.ShelfLifeUnit
import app.transaction.TransactionRunner
import app.database.migration.*

class LifeRecordAllocationJob(
    private val totalQuantity: Int,
    private val batchNo: String,
    private val recordId: Long?,
    private val dateMillis: Long,
    private val repository: StockRepository,
    private val refId: Long,
    private val code: String,
    private val sessionId: Long,
    private val mode: Int,
    private val settings: ShelfLifeUnit,
    private val tag: String
) {
    suspend fun run(): Boolean {
        var totalQty = totalQuantity.coerceAtLeast(1)

        // Both dates are normalized before matching so rows are compared on the same basis; the
        // out date stays null when there is no record id.
        val normalizedOutDate = recordId?.normalizeDate()
        val normalizedNewDate = dateMillis.normalizeDate()
        val newBatchNo = DateFormats.normalizeBatchNo(batchNo).ifEmpty { DateFormats.defaultBatchNo() }
        val rows = repository.stockLifeRecordDao
            .findLifeByRecordAndBarcode(refId, code)
            .filter {
                repository.matchesLifeRecord(it, normalizedOutDate, normalizedNewDate, mode, settings)
            }

        if (rows.isEmpty()) {
            TransactionRunner.runInTransaction(
                repository.database,
                SaveShelfLifeRecord(
                    sessionId = sessionId,
                    barcode = code,
                    normalizedOutDate = normalizedOutDate,
                    normalizedNewDate = normalizedNewDate,
                    savedMode = mode,
                    savedUnit = settings,
                    productName = tag,
                    totalQty = totalQty,
                    newBatchNo = newBatchNo,
                    refId = refId,
                    repository = repository
                )
            )
            return false
        }

        val now = System.currentTimeMillis()
        val originQuantities = rows.map { it.quantity }
        // Raising the total to the row count lets every row keep at least one unit, and the old
        // sum is floored at 1 so the division never divides by zero.
        totalQty = totalQty.coerceAtLeast(originQuantities.size)
        val oldTotal = originQuantities.sum().coerceAtLeast(1)
        val ratios = originQuantities.map { it.toDouble() * totalQty.toDouble() / oldTotal.toDouble() }
        val allocated = ratios.map { it.toInt().coerceAtLeast(1) }.toMutableList()
        // Example: quantities 1, 1, 2 with total 5 give ratios 1.25, 1.25, 2.5, floors 1, 1, 2 and
        // remain 1, which goes to the third row for 1, 1, 3.
        var remain = totalQty - allocated.sum()

        // Spread the rounding remainder over the rows, largest fractional part first
        val indexes = ratios.indices.sortedByDescending { ratios[it] - ratios[it].toInt() }
        var i = 0
        // A negative remain comes from the minimum of 1 and is taken back only from rows above 1,
        // cycling until the sum equals the total.
        while (remain != 0 && indexes.isNotEmpty()) {
            val target = indexes[i % indexes.size]
            if (remain > 0) {
                allocated[target] += 1
                remain -= 1
            } else if (allocated[target] > 1) {
                allocated[target] -= 1
                remain += 1
            }
            i += 1
        }

        rows.forEachIndexed { index, item ->
            val qty = allocated[index]
            // Only rows whose quantity changed are written and synced.
            if (item.quantity != qty) {
                runTransactionSuspend(
                    repository.stockLifeRecordDao.database,
                    ProductTimeUpdate(repository.stockLifeRecordDao, qty, now, item.id, 1)
                )
                repository.syncLifeRecordUpdate(item.id)
            }
        }

        val sameBatch = rows.all { it.batchNo == newBatchNo }
        if (!sameBatch) {
            rows.forEach { item ->
                runTransactionSuspend(
                    repository.stockLifeRecordDao.database,
                    StockInItemUpdateTask(repository.stockLifeRecordDao, newBatchNo, now, item.id, 0)
                )
                repository.syncLifeRecordUpdate(item.id)
            }
        }

        return true
    }
}
