package app.database.migration

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.cyrorio.cyravia.data.local.StockInItemEntity
import com.cyrorio.cyravia.data.local.StockOutItemEntity
import com.cyrorio.cyravia.data.local.StocktakeDraftEntity
import java.util.concurrent.Callable

// The DAOs' task classes (Callables) run in one Room transaction each, and the item reads the
// stock-in / stock-out jobs make.

/** Runs [task] in one transaction of [database] (a RoomDatabase) off the main thread. */
suspend fun <T> runTransactionSuspend(database: Any?, task: Callable<T>): T =
    // runInTransaction's end tells the invalidation tracker, so the screens' flows reload.
    (database as RoomDatabase).let { db -> CoroutinesRoom.execute(db, true, Callable { db.runInTransaction(task) }) }

/** Adds [delta] to the stock of the product with [barcode] (never below 0). */
suspend fun ProductDao.updateExpiry(barcode: String, delta: Int, updatedAt: Long): Int =
    database.runStatement(expiryUpdateStatement, delta, updatedAt, barcode) // kind 2

@Suppress("UNCHECKED_CAST")
suspend fun StockInItemDao.findItemsByRecord(recordId: Long): List<StockInItemEntity> =
    CoroutinesRoom.execute(database as RoomDatabase, false, CancellationSignal(),
        StockInItemQuery(this, query("SELECT * FROM stock_in_item WHERE recordId = ?", recordId), 0)) as List<StockInItemEntity>

suspend fun StockInItemDao.findById(id: Long): StockInItemEntity? =
    CoroutinesRoom.execute(database as RoomDatabase, false, CancellationSignal(),
        StockInItemQuery(this, query("SELECT * FROM stock_in_item WHERE id = ?", id), 1)) as StockInItemEntity?

suspend fun StockOutDao.findById(id: Long): StockOutItemEntity? =
    CoroutinesRoom.execute(database, false, CancellationSignal(),
        StockQueryCallable(this, query("SELECT * FROM stock_out_item WHERE id = ?", id), 1)) as StockOutItemEntity?

suspend fun StockOutDao.getItem(id: Long): StockOutItemEntity? = findById(id)

/** The first stored draft, whatever its status. */
suspend fun StocktakeDraftDao.getFirstDraft(): StocktakeDraftEntity? =
    CoroutinesRoom.execute(database as RoomDatabase, false, CancellationSignal(),
        DraftQueryTask(this, query("SELECT * FROM stocktake_draft LIMIT 1"), 1)) as StocktakeDraftEntity?

@Suppress("UNCHECKED_CAST")
suspend fun StockOutDao.findItemsByRecord(recordId: Long): List<StockOutItemEntity> =
    CoroutinesRoom.execute(database, false, CancellationSignal(),
        StockQueryCallable(this, query("SELECT * FROM stock_out_item WHERE recordId = ?", recordId), 0)) as List<StockOutItemEntity>

/** A stock-out record's clientOpId and remark, or null when there is no such record. */
suspend fun StockOutRecordDao.findOpIdAndRemark(id: Long): Pair<String, String>? =
    database.read(query("SELECT clientOpId, remark FROM stock_out_record WHERE id = ?", id)) { c ->
        if (c.moveToFirst()) c.getString(0) to c.getString(1) else null
    }

/** Adds [delta] to a shelf-life record's quantity (a barcode scanned again on the same stock-in record). */
suspend fun StockLifeDaoImpl.adjustQuantity(id: Long, delta: Int): Int =
    CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable {
        database.compileStatement("UPDATE stock_life_record SET quantity = quantity + ?, updateTime = ? WHERE id = ?").use { statement ->
            statement.bindLong(1, delta.toLong())
            statement.bindLong(2, System.currentTimeMillis())
            statement.bindLong(3, id)
            statement.executeUpdateDelete()
        }
    }) })
