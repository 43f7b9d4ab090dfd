package app.account2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import app.database.migration.ProductDao
import app.database.migration.ProductGroupDao
import app.database.migration.ProductQueryTask
import app.database.migration.StockInItemDao
import app.database.migration.StockInRecordDao
import app.database.migration.StockLifeDaoImpl
import app.database.migration.StockOutDao
import app.database.migration.StockOutRecordDao
import app.database.migration.findByBarcode
import app.database.migration.findItemsByRecord
import app.database.migration.findOpIdAndRemark
import app.sync.OperationQueue
import com.cyrorio.cyravia.data.local.AppDatabase
import com.cyrorio.cyravia.data.local.ProductEntity
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * Local stock data: products and their stock, written through the DAOs and queued for the
 * server through the sync outbox ([OperationQueue]).
 */
class StockRepository(
    val database: AppDatabase,
    @JvmField val stockInRecordDao: StockInRecordDao,
    @JvmField val stockInItemDao: StockInItemDao,
    @JvmField val stockOutRecordDao: StockOutRecordDao,
    @JvmField val stockOutDao: StockOutDao,
    @JvmField val productDao: ProductDao,
    @JvmField val productGroupDao: ProductGroupDao,
    @JvmField val lifeRecordDao: StockLifeDaoImpl,
    val operationQueue: OperationQueue,
) {
    /** Every product, again after each change of the product table. */
    @Suppress("UNCHECKED_CAST")
    fun observeProducts(): Flow<List<ProductEntity>> = productDao.observeAll() as Flow<List<ProductEntity>>

    /** The product with this id, or null. */
    suspend fun findProduct(productId: Long): ProductEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM product WHERE id = ?", 1)
        query.bindLong(1, productId)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), ProductQueryTask(productDao, query, 9)) as ProductEntity?
    }

    /**
     * Adds each (productId, delta) to that product's stock, never below 0, and queues a
     * STOCK_ADJUST with the product's barcode for the server (stocktake confirm).
     */
    suspend fun applyStockAdjustments(adjustments: List<Pair<Long, Int>>) {
        for ((productId, delta) in adjustments) {
            val product = findProduct(productId) ?: continue
            write(productDao.timeUpdateStatement, delta, System.currentTimeMillis(), productId)
            val payload = JSONObject().put("barcode", product.barcode).put("delta", delta).put("reason", "STOCKTAKE")
            operationQueue.enqueueOperation("STOCK_ADJUST", payload, null)
        }
    }

    /** Sets a product's retail and cost prices (in jiao, null clears) and queues its PRODUCT_UPSERT. */
    suspend fun updatePrices(productId: Long, retailJiao: Int?, costJiao: Int?) {
        val product = findProduct(productId) ?: return
        write(productDao.updateCategoryStatement, retailJiao, costJiao, System.currentTimeMillis(), productId)
        val payload = JSONObject().put("barcode", product.barcode)
            .put("retailPriceJiao", retailJiao ?: JSONObject.NULL)
            .put("costPriceJiao", costJiao ?: JSONObject.NULL)
        operationQueue.enqueueOperation("PRODUCT_UPSERT", payload, null)
    }

    /** The stock-out item DAO under the name the summary screens read. */
    @JvmField val stockOutItemDao: StockOutDao = stockOutDao

    /** The sync outbox under the name the stock jobs use. */
    val syncEnqueuer: OperationQueue get() = operationQueue

    /** The shelf-life record DAO under the name the stock jobs use. */
    @JvmField val stockLifeRecordDao: StockLifeDaoImpl = lifeRecordDao

    /** Queues a STOCK_ADJUST of [quantity] (signed) for [barcode], [operationType] being its reason (SCAN, ITEM_EDIT, OUT_ITEM_DELETE, ...). */
    suspend fun uploadStockAdjust(barcode: String, quantity: Int, operationType: String, clientOpId: String? = null): String? =
        operationQueue.enqueueOperation("STOCK_ADJUST", JSONObject().put("barcode", barcode).put("delta", quantity).put("reason", operationType), clientOpId)

    /** Notes in a stock-out record's remark the units taken out beyond the system stock (barcode×units), or clears it. */
    suspend fun recordOverStockOut(recordId: Long, now: Long): Int {
        val over = stockOutDao.findItemsByRecord(recordId).filter { it.overStockQty > 0 }.map { "${it.barcode}×${it.overStockQty}" }
        return write(stockOutRecordDao.markSyncedAdapter, if (over.isEmpty()) "" else "超库存出库 " + over.joinToString("、"), now, recordId) // kind 13
    }

    /** Queues a stock-out record as its DOCUMENT_UPSERT (type OUT, its lines and remark) under the record's clientOpId. */
    suspend fun uploadStockOutRecord(recordId: Long): String? {
        val (clientOpId, remark) = stockOutRecordDao.findOpIdAndRemark(recordId) ?: return null
        val lines = JSONArray()
        for (item in stockOutDao.findItemsByRecord(recordId)) {
            val line = JSONObject().put("barcode", item.barcode).put("quantity", item.quantity)
            productNameOf(item.barcode)?.takeIf { it.isNotBlank() }?.let { line.put("productName", it) }
            lines.put(line)
        }
        val payload = JSONObject().put("type", "OUT").put("lines", lines)
        if (remark.isNotBlank()) payload.put("remark", remark)
        return operationQueue.enqueueOperation("DOCUMENT_UPSERT", payload, clientOpId)
    }

    /** The products a stocktake counts (those not archived), again after each change of the product table. */
    @Suppress("UNCHECKED_CAST")
    fun observeCountableProducts(): Flow<List<ProductEntity>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("product"),
            ProductQueryTask(productDao, RoomSQLiteQuery.acquire("SELECT * FROM product WHERE archived = 0", 0), 5)) as Flow<List<ProductEntity>>

    /** Same as [observeProducts]. */
    fun observeAll(): Flow<List<ProductEntity>> = observeProducts()

    /** How many products are not archived (the plan's product limit counts these). */
    suspend fun countActiveProducts(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM product WHERE archived = ?", 1)
        query.bindLong(1, 0L)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = database.query(query, null)
            try { if (cursor.moveToFirst()) cursor.getInt(0) else 0 } finally { cursor.close(); query.release() }
        })
    }

    /** Archives or restores a product and queues its PRODUCT_UPSERT. */
    suspend fun setArchived(productId: Long, archived: Boolean) {
        val product = findProduct(productId) ?: return
        write(productDao.statementKind8, if (archived) 1 else 0, System.currentTimeMillis(), productId)
        operationQueue.enqueueOperation("PRODUCT_UPSERT", JSONObject().put("barcode", product.barcode).put("archived", archived), null)
    }

    /** Recounts a stock-in record's lines and total quantity from its items. */
    suspend fun updateStockInSummary(recordId: Long, now: Long = System.currentTimeMillis()): Int {
        val (lines, total) = itemTotals("SELECT COUNT(*), COALESCE(SUM(quantity), 0) FROM stock_in_item WHERE recordId = ?", recordId)
        return write(stockInRecordDao.itemUpdateAdapter, lines, total, now, recordId) // kind 26
    }

    /** Recounts a stock-out record's lines and total quantity from its items. */
    suspend fun updateStockOutSummary(recordId: Long, now: Long = System.currentTimeMillis()): Int {
        val (lines, total) = itemTotals("SELECT COUNT(*), COALESCE(SUM(quantity), 0) FROM stock_out_item WHERE recordId = ?", recordId)
        return write(stockOutRecordDao.updateStatusStatement, lines, total, now, recordId) // kind 12
    }

    /** The name of the product with this barcode, or null when there is none. */
    suspend fun productNameOf(barcode: String): String? = productDao.findByBarcode(barcode)?.name

    /** Deletes every shelf-life record of this barcode (its product is being deleted). */
    suspend fun deleteLifeRecordsByBarcode(barcode: String): Int = write(lifeRecordDao.deleteLifeByBarcodeStmt, barcode)

    private suspend fun itemTotals(sql: String, recordId: Long): Pair<Int, Int> {
        val query = RoomSQLiteQuery.acquire(sql, 1)
        query.bindLong(1, recordId)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = database.query(query, null)
            try { if (cursor.moveToFirst()) cursor.getInt(0) to cursor.getInt(1) else 0 to 0 } finally { cursor.close(); query.release() }
        })
    }

    /** Runs one of the DAOs' shared statements in a transaction, binding [args] in order (null binds NULL). */
    private suspend fun write(statement: SharedSQLiteStatement, vararg args: Any?): Int =
        CoroutinesRoom.execute(database, true, Callable {
            val bound = statement.acquire()
            try {
                args.forEachIndexed { i, arg ->
                    when (arg) {
                        null -> bound.bindNull(i + 1)
                        is String -> bound.bindString(i + 1, arg)
                        else -> bound.bindLong(i + 1, (arg as Number).toLong())
                    }
                }
                bound.executeUpdateDelete()
            } finally {
                statement.release(bound)
            }
        })

    // The static forms the Java continuations re-enter with their repository.
    companion object {
        @JvmStatic suspend fun updateStockInSummary(repo: StockRepository, recordId: Long, now: Long) = repo.updateStockInSummary(recordId, now)
        @JvmStatic suspend fun updateStockOutSummary(repo: StockRepository, recordId: Long, now: Long) = repo.updateStockOutSummary(recordId, now)
        @JvmStatic suspend fun productNameOf(repo: StockRepository, barcode: String) = repo.productNameOf(barcode)
        @JvmStatic suspend fun deleteLifeRecordsByBarcode(repo: StockRepository, barcode: String) = repo.deleteLifeRecordsByBarcode(barcode)
        @JvmStatic suspend fun recordOverStockOut(repo: StockRepository, recordId: Long, now: Long) = repo.recordOverStockOut(recordId, now)
        @JvmStatic suspend fun uploadStockOutRecord(repo: StockRepository, recordId: Long) = repo.uploadStockOutRecord(recordId)
    }
}
