package app.account2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.database.migration.StockLifeDaoImpl
import app.database.migration.StockLifeQueryTask
import app.database.migration.StockOutDao
import app.database.migration.StockOutRecordDao
import app.database.migration.StockOutWriteCallable
import app.database.migration.findItemsByRecord
import app.database.migration.findLifeRecord
import app.database.migration.insertItem
import app.database.migration.insertRecord
import app.database.migration.query
import app.database.migration.read
import app.database.migration.runTransactionSuspend
import app.database.migration.startOfDay
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity
import com.cyrorio.cyravia.data.local.StockOutItemEntity
import com.cyrorio.cyravia.data.local.StockOutRecordEntity
import kotlinx.coroutines.flow.Flow

// The DAO calls of the stock-in / stock-out / shelf-life jobs of this package, under the names they use.

/** A date as the shelf-life batches store it: local midnight of its day. */
fun Long.normalizeDate(): Long = startOfDay()

// stock_out_item

/** The line of [barcode] in stock-out record [recordId], or null. */
suspend fun StockOutDao.findByRecordAndBarcode(recordId: Long, barcode: String): StockOutItemEntity? =
    findItemsByRecord(recordId).firstOrNull { it.barcode == barcode }

suspend fun StockOutDao.listByRecord(recordId: Long): List<StockOutItemEntity> = findItemsByRecord(recordId)

suspend fun StockOutDao.insert(item: StockOutItemEntity): Long = insertItem(item)

/** Writes the changed line over its row (kind 1: the DAO's update adapter). */
suspend fun StockOutDao.update(item: StockOutItemEntity) {
    runTransactionSuspend(database, StockOutWriteCallable(this, item, 1))
}

// stock_out_record

suspend fun StockOutRecordDao.findById(id: Long): StockOutRecordEntity? =
    database.read(query("SELECT * FROM stock_out_record WHERE id = ?", id)) { c ->
        fun col(name: String) = c.getColumnIndexOrThrow(name)
        if (!c.moveToFirst()) null else StockOutRecordEntity(
            c.getLong(col("id")), c.getLong(col("createTime")), c.getLong(col("updateTime")), c.getInt(col("barcodeCount")),
            c.getInt(col("totalQuantity")), if (c.isNull(col("serverId"))) null else c.getLong(col("serverId")),
            c.getLong(col("storeId")), c.getString(col("syncStatus")), c.getString(col("clientOpId")), c.getString(col("remark")))
    }

suspend fun StockOutRecordDao.insert(record: StockOutRecordEntity): Long = insertRecord(record)

// stock_life_record

suspend fun StockLifeDaoImpl.findLifeById(id: Long): StockLifeRecordEntity? = findLifeRecord(id)

suspend fun StockLifeDaoImpl.findById(id: Long): StockLifeRecordEntity? = findLifeRecord(id)

/** The batches of [barcode] on stock-in record [recordId], earliest expiry first. */
@Suppress("UNCHECKED_CAST")
suspend fun StockLifeDaoImpl.findLifeByRecordAndBarcode(recordId: Long, barcode: String): List<StockLifeRecordEntity> =
    CoroutinesRoom.execute(database, false, CancellationSignal(), StockLifeQueryTask(this, query("SELECT * FROM stock_life_record " +
        "WHERE recordId = ? AND barcode = ? ORDER BY expireDate ASC, id ASC", recordId, barcode), 1)) as List<StockLifeRecordEntity>

/** Inserts the batch, or replaces the row of its id. */
suspend fun StockLifeDaoImpl.upsert(record: StockLifeRecordEntity): Long = insertRecord(record)

/** The barcode of the product's most recent batch, or null when it has none. */
suspend fun StockLifeDaoImpl.findLatestBarcodeByProductId(productId: Long): String? =
    database.read(query("SELECT barcode FROM stock_life_record WHERE productId = ? ORDER BY createTime DESC, id DESC LIMIT 1", productId)) { c ->
        if (c.moveToFirst()) c.getString(0) else null
    }

/** The batches of [barcode] expiring on or after [fromDate], earliest first, again after each change of the table. */
@Suppress("UNCHECKED_CAST")
fun StockLifeDaoImpl.observeByBarcode(barcode: String, fromDate: Long): Flow<List<StockLifeRecordEntity>> =
    CoroutinesRoom.createFlow(database, false, arrayOf("stock_life_record"), StockLifeQueryTask(this, query("SELECT * FROM stock_life_record " +
        "WHERE barcode = ? AND expireDate >= ? ORDER BY expireDate ASC, id ASC", barcode, fromDate), 5)) as Flow<List<StockLifeRecordEntity>>
