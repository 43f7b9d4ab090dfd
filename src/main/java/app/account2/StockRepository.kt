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
import app.sync.OperationQueue
import com.cyrorio.cyravia.data.local.AppDatabase
import com.cyrorio.cyravia.data.local.ProductEntity
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * Local stock data: products and their stock, written through the DAOs and queued for the
 * server through the sync outbox ([OperationQueue]).
 */
class StockRepository(
    val database: AppDatabase,
    val stockInRecordDao: StockInRecordDao,
    val stockInItemDao: StockInItemDao,
    val stockOutRecordDao: StockOutRecordDao,
    val stockOutDao: StockOutDao,
    val productDao: ProductDao,
    val productGroupDao: ProductGroupDao,
    val lifeRecordDao: StockLifeDaoImpl,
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
}
