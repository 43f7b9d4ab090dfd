package app.shared

import app.account2.StockRepository
import app.database.migration.query
import app.database.migration.read
import app.inventory.ShelfLifeUnit
import app.stocktake2.BatchLimitException
import app.stocktake2.BatchUnlockChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// The batch gate and the stock repository under the names TaggedHolder's batch-recording kind (18) uses.

/** The plan's batch limit; zero or less means unlimited. */
fun BatchUnlockChecker.batchLimit(): Int = currentBatchLimit()

/** The product's batch quota (plan limit plus the batches unlocked for it); zero or less means unlimited. */
fun BatchUnlockChecker.allowanceFor(productId: Long): Int = remainingBatchQuota(productId)

/** True when the product may take another batch. */
suspend fun BatchUnlockChecker.enforce(productId: Long): Boolean = tryUnlockBatch(productId)

val BatchUnlockChecker.store: StockRepository get() = stockRepository

/** Where the batch records are written. */
val StockRepository.dispatcher: CoroutineDispatcher get() = Dispatchers.IO

/** Whether the stock-in record already holds a batch of this barcode. */
suspend fun StockRepository.isRecorded(recordId: Long, barcode: String?): Boolean =
    barcode != null && listLifeRecordsOf(recordId, barcode).isNotEmpty()

/**
 * Whether the batch about to be recorded (record, product, barcode, production and expiry date, shelf life) fits
 * the product's quota: it rewrites the batch already bound to the record, or the product has fewer unhandled
 * batches than [allowance].
 */
@Suppress("UNUSED_PARAMETER")
suspend fun StockRepository.reserve(recordId: Long, productId: Long, barcode: String?, productionDate: Long?, expireDate: Long,
                                    shelfLifeValue: Int, unit: ShelfLifeUnit?, allowance: Int): Boolean =
    isRecorded(recordId, barcode) ||
        database.read(query("SELECT COUNT(*) FROM stock_life_record WHERE productId = ? AND handledAt IS NULL", productId)) { c ->
            if (c.moveToFirst()) c.getInt(0) else 0
        } < allowance

/**
 * Adds a shelf-life batch of the product (the shelf-life screen's manual entry), unless the product's batch quota
 * is used up: then [BatchLimitException] with the plan's limit. Returns the new batch's id.
 */
suspend fun FullScreenAdCallback.saveEntry(productId: Long, barcode: String, productionDate: Long?, expireDate: Long,
                                           shelfLifeValue: Int, unit: ShelfLifeUnit, count: Int, batchNo: String): Long {
    val checker = unlockChecker as BatchUnlockChecker
    if (!checker.enforce(productId)) throw BatchLimitException(checker.batchLimit())
    return repository.addLifeRecord(productId, barcode, null, productionDate, shelfLifeValue, unit, "MANUAL", count, expireDate, batchNo)
}
