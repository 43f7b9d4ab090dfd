/*
 * Suspend DAO calls run on Room's executors through CoroutinesRoom.execute in three shapes, each
 * inside a transaction: writes on a pooled shared statement via runStatement, ad-hoc SQL via
 * execUpdate, and inserts via insertEntity. Reads build a pooled query with query and then either
 * map the cursor in read or hand the query to an entity query task. Statement arguments are bound
 * by position, so each call's argument order has to follow the placeholders of the statement kind
 * it names. The write helpers return the changed-row count or the new row id.
 */
package app.database.migration

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import com.cyrorio.cyravia.data.local.ProductEntity
import com.cyrorio.cyravia.data.local.ProductGroupCrossRef
import com.cyrorio.cyravia.data.local.ProductGroupEntity
import com.cyrorio.cyravia.data.local.StockInItemEntity
import com.cyrorio.cyravia.data.local.StockInRecordEntity
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity
import com.cyrorio.cyravia.data.local.StockOutItemEntity
import com.cyrorio.cyravia.data.local.StockOutRecordEntity
import com.cyrorio.cyravia.data.local.SyncQueueEntity
import com.cyrorio.cyravia.data.remote.dto.SyncProductRow
import java.util.concurrent.Callable

// The DAO reads and writes of sync push and pull, on each DAO's shared statements (their kind
// numbers name the SQL in StockSqlStatement / StockSqlQueries) and insert adapters.

/** Binds [args] in order (null, text, flag or number) to the shared statement and runs it. */
internal suspend fun RoomDatabase.runStatement(statement: Any, vararg args: Any?): Int =
    // In a transaction, as Room's own DAOs write: its end tells the invalidation tracker, so the screens' flows reload.
    CoroutinesRoom.execute(this, true, Callable { runInTransaction(Callable {
        // The cast assumes every statement passed in is a SharedSQLiteStatement; anything else
        // throws ClassCastException.
        val shared = statement as SharedSQLiteStatement
        // acquire takes the shared compiled statement, or a fresh one if it is already in use. The
        // finally block hands it back with release even when binding or execution throws.
        val bound = shared.acquire()
        try {
            // SQLite parameters count from 1, hence i + 1: the first argument fills placeholder 1.
            // A value that is not null, String, Boolean or Number throws ClassCastException, and a
            // fractional number loses its fraction in toLong.
            args.forEachIndexed { i, arg ->
                when (arg) {
                    null -> bound.bindNull(i + 1)
                    is String -> bound.bindString(i + 1, arg)
                    is Boolean -> bound.bindLong(i + 1, if (arg) 1L else 0L)
                    else -> bound.bindLong(i + 1, (arg as Number).toLong())
                }
            }
            // Returns the number of rows the statement changed, which is 0 when it matched none.
            bound.executeUpdateDelete()
        } finally {
            shared.release(bound)
        }
    }) })

/**
 * Inserts inside a transaction as runStatement does, so the invalidation tracker sees the write;
 * the result is whatever insertAndReturnId reports for the new row.
 */
internal suspend fun RoomDatabase.insertEntity(adapter: Any, entity: Any): Long =
    CoroutinesRoom.execute(this, true, Callable { runInTransaction(Callable { (adapter as EntityInsertAdapter).insertAndReturnId(entity) }) })

/**
 * Takes a RoomSQLiteQuery from Room's pool, sized to the argument count; whoever runs it must
 * release it, as read does. Arguments can be neither null nor Boolean: a String binds as text, and
 * anything else must be a Number.
 */
internal fun query(sql: String, vararg args: Any): RoomSQLiteQuery {
    val query = RoomSQLiteQuery.acquire(sql, args.size)
    // For example, query("... WHERE serverId = ?", 42L) binds 42 as a long at position 1.
    args.forEachIndexed { i, arg -> if (arg is String) query.bindString(i + 1, arg) else query.bindLong(i + 1, (arg as Number).toLong()) }
    return query
}

/** Runs [query] and maps its cursor with [map]; the query is released afterwards. */
internal suspend fun <T> RoomDatabase.read(query: RoomSQLiteQuery, map: (Cursor) -> T): T =
    CoroutinesRoom.execute(this, false, CancellationSignal(), Callable {
        // Inside this lambda, query resolves to RoomDatabase's own query member, not to the
        // builder above; that member runs the pooled query with no cancellation signal.
        val cursor = query(query, null)
        // The cursor is closed and the query returned to the pool even when map throws, and the
        // exception still reaches the caller.
        try { map(cursor) } finally { cursor.close(); query.release() }
    })

// sync_queue

@Suppress("UNCHECKED_CAST")
suspend fun SyncQueueDao.getPendingByOp(op: String): List<SyncQueueEntity> =
    CoroutinesRoom.execute(database as RoomDatabase, false, CancellationSignal(),
        SyncQueueQueryTask(this, query("SELECT * FROM sync_queue WHERE status = 'PENDING' AND op = ?", op), 1)) as List<SyncQueueEntity>

// product

suspend fun ProductDao.updateSyncStatus(clientOpId: String, syncStatus: String, updatedAt: Long, serverId: Long?): Int =
    database.runStatement(clearSyncStatement, serverId, syncStatus, updatedAt, clientOpId) // kind 4

/** Sets the stock the server reports for [barcode] (kind 6). */
suspend fun ProductDao.updateGroupSync(barcode: String, stockQuantity: Int, updatedAt: Long): Int =
    database.runStatement(restoreStatement, stockQuantity, updatedAt, barcode)

/** Payloads of the PENDING STOCK_ADJUST operations queued after the operation [id]. */
suspend fun ProductDao.getPendingStockAdjustPayloadsAfter(id: Long): List<String> =
    database.read(query("SELECT payloadJson FROM sync_queue WHERE status = 'PENDING' AND op = 'STOCK_ADJUST' AND id > ? ORDER BY id", id)) { c ->
        val list = ArrayList<String>()
        // Payloads come back oldest first, as ordered by id; an empty list means nothing is
        // pending with a larger id.
        while (c.moveToNext()) list.add(c.getString(0))
        list
    }

/**
 * These reads run with inTransaction false, so they are not wrapped in a transaction; the task
 * object both runs the query and shapes the result by its kind.
 */
suspend fun ProductDao.findByServerId(serverId: Long): ProductEntity? =
    CoroutinesRoom.execute(database, false, CancellationSignal(), ProductQueryTask(this, query("SELECT * FROM product WHERE serverId = ?", serverId), 2)) as ProductEntity?

suspend fun ProductDao.findByBarcode(barcode: String): ProductEntity? =
    CoroutinesRoom.execute(database, false, CancellationSignal(), ProductQueryTask(this, query("SELECT * FROM product WHERE barcode = ?", barcode), 2)) as ProductEntity?

suspend fun ProductDao.deleteGroupCrossRefs(productId: Long): Int = database.runStatement(purgeStatement, productId) // kind 14

/**
 * All references go in through one transaction, so a failing insert leaves none of them written.
 */
suspend fun ProductDao.insertGroupCrossRefs(refs: List<ProductGroupCrossRef>) {
    CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Runnable { relationInsertAdapter.insert(refs) }) })
}

suspend fun ProductDao.deleteById(id: Long): Int = database.runStatement(updateSyncStatement, id) // kind 3

suspend fun ProductDao.insertProduct(product: ProductEntity): Long = database.insertEntity(productInsertAdapter, product)

/** Writes a pulled product over the local row [id]; it is SYNCED afterwards (kind 7). */
suspend fun ProductDao.updateProduct(id: Long, row: SyncProductRow, updateTime: Long, storeId: Long): Int =
    database.runStatement(fullUpdateStatement, row.name, row.remarkName, row.memo, row.shelfLifeValue, row.shelfLifeUnit,
        row.imageUrl, row.archived, row.spec, row.unit, row.manufacturer, row.retailPriceJiao, row.costPriceJiao,
        row.lowStockThreshold, row.nearExpiryDays, row.stockQuantity, row.serverId, storeId, "SYNCED", updateTime, id)

/** Rows that already carry a server id. */
suspend fun ProductDao.countWithServerId(): Int =
    database.read(query("SELECT COUNT(*) FROM product WHERE serverId IS NOT NULL")) { c -> if (c.moveToFirst()) c.getInt(0) else 0 }

@Suppress("UNCHECKED_CAST")
suspend fun ProductDao.getProductsWithoutServerId(): List<ProductEntity> =
    CoroutinesRoom.execute(database, false, CancellationSignal(), ProductQueryTask(this, query("SELECT * FROM product WHERE serverId IS NULL"), 10)) as List<ProductEntity>

/**
 * Builds one ? per id, so ids [3, 8] give IN (?,?) bound to 3 and 8. Rows come ordered by the
 * group's sortOrder, then by the group's id.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ProductDao.findRelationsByProductIds(productIds: List<Long>): List<ProductGroupCrossRef> =
    CoroutinesRoom.execute(database, false, CancellationSignal(), ProductQueryTask(this, query("SELECT r.productId AS productId, r.groupId AS groupId, r.storeId AS storeId, r.syncStatus AS syncStatus FROM product_group_relation r INNER JOIN product_group g ON g.id = r.groupId WHERE r.productId IN (" +
        productIds.joinToString(",") { "?" } + ") ORDER BY g.sortOrder ASC, g.id ASC", *productIds.toTypedArray()), 16)) as List<ProductGroupCrossRef>

/** Gives the product the operation id [clientOpId] and marks it PENDING (kind 5). */
suspend fun ProductDao.updateTimestamps(id: Long, updatedAt: Long, clientOpId: String): Int =
    database.runStatement(statementKind5, clientOpId, updatedAt, id)

// product_group

@Suppress("UNCHECKED_CAST")
suspend fun ProductGroupDao.findByIds(ids: List<Long>): List<ProductGroupEntity> =
    CoroutinesRoom.execute(database as RoomDatabase, false, CancellationSignal(),
        ProductGroupQuery(this, query("SELECT * FROM product_group WHERE id IN (" + ids.joinToString(",") { "?" } + ")", *ids.toTypedArray()), 2)) as List<ProductGroupEntity>

suspend fun ProductGroupDao.findByServerId(serverId: Long): ProductGroupEntity? =
    CoroutinesRoom.execute(database as RoomDatabase, false, CancellationSignal(), ProductGroupQuery(this, query("SELECT * FROM product_group WHERE serverId = ?", serverId), 3)) as ProductGroupEntity?

suspend fun ProductGroupDao.findByName(name: String): ProductGroupEntity? =
    CoroutinesRoom.execute(database as RoomDatabase, false, CancellationSignal(), ProductGroupQuery(this, query("SELECT * FROM product_group WHERE name = ? LIMIT 1", name), 3)) as ProductGroupEntity?

/** Drops the group's product links (kind 15) before the group itself goes. */
suspend fun ProductGroupDao.clearSyncStatus(groupId: Long): Int = (database as RoomDatabase).runStatement(updateAdapter, groupId)

suspend fun ProductGroupDao.deleteById(id: Long): Int = (database as RoomDatabase).runStatement(restoreAdapter, id) // kind 18

suspend fun ProductGroupDao.upsert(group: ProductGroupEntity): Long = (database as RoomDatabase).insertEntity(insertAdapter, group)

/**
 * Six arguments are bound in the order name, sortOrder, serverId, storeId, status, id. A null
 * serverId binds as SQL NULL, and the status is always written as SYNCED.
 */
suspend fun ProductGroupDao.updateGroup(id: Long, name: String, sortOrder: Int, serverId: Long?, storeId: Long): Int =
    (database as RoomDatabase).runStatement(markSyncedAdapter, name, sortOrder, serverId, storeId, "SYNCED", id) // kind 20

// stock_life_record

suspend fun StockLifeDaoImpl.updateSyncStatus(clientOpId: String, syncStatus: String, updatedAt: Long, serverId: Long?): Int =
    database.runStatement(updateLifeSyncResultStmt, serverId, syncStatus, updatedAt, clientOpId)

/**
 * Lookups of a single life record by clientOpId, server id or local id all use task kind 9, while
 * the list reads use kind 1.
 */
suspend fun StockLifeDaoImpl.getByClientOpId(clientOpId: String): StockLifeRecordEntity? =
    CoroutinesRoom.execute(database, false, CancellationSignal(), StockLifeQueryTask(this, query("SELECT * FROM stock_life_record WHERE clientOpId = ?", clientOpId), 9)) as StockLifeRecordEntity?

suspend fun StockLifeDaoImpl.findByServerId(serverId: Long): StockLifeRecordEntity? =
    CoroutinesRoom.execute(database, false, CancellationSignal(), StockLifeQueryTask(this, query("SELECT * FROM stock_life_record WHERE serverId = ?", serverId), 9)) as StockLifeRecordEntity?

suspend fun StockLifeDaoImpl.countWithServerId(): Int =
    database.read(query("SELECT COUNT(*) FROM stock_life_record WHERE serverId IS NOT NULL")) { c -> if (c.moveToFirst()) c.getInt(0) else 0 }

@Suppress("UNCHECKED_CAST")
suspend fun StockLifeDaoImpl.getLifeRecordsWithoutServerId(): List<StockLifeRecordEntity> =
    CoroutinesRoom.execute(database, false, CancellationSignal(), StockLifeQueryTask(this, query("SELECT * FROM stock_life_record WHERE serverId IS NULL"), 1)) as List<StockLifeRecordEntity>

/** Links record [id] to the operation [clientOpId] and marks it PENDING again. */
suspend fun StockLifeDaoImpl.upsertLifeRecord(id: Long, updatedAt: Long, clientOpId: String): Int =
    database.runStatement(markLifePendingStmt, clientOpId, updatedAt, id)

/** Writes a pulled shelf-life row over the local record [id]; it is SYNCED afterwards (kind 28). */
suspend fun StockLifeDaoImpl.updateRecord(id: Long, productionDate: Long?, expireDate: Long, shelfLifeValue: Int, shelfLifeUnit: String,
    source: String, quantity: Int, batchNo: String, handledAt: Long?, handledReason: String?, handledNote: String?,
    serverId: Long, storeId: Long, updateTime: Long): Int =
    database.runStatement(firstExtraStatement, productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo,
        handledAt, handledReason, handledNote, serverId, storeId, "SYNCED", updateTime, id)

suspend fun StockLifeDaoImpl.deleteById(id: Long): Int = database.runStatement(deleteLifeByIdStmt, id)

suspend fun StockLifeDaoImpl.insertRecord(record: StockLifeRecordEntity): Long = database.insertEntity(__insertAdapterOfStockLifeRecordEntity, record)

// stock_in_record / stock_in_item

suspend fun StockInRecordDao.markSyncedByClientOpId(clientOpId: String, serverId: Long?, updatedAt: Long): Int =
    database.runStatement(recordDeleteAdapter, serverId, "SYNCED", updatedAt, clientOpId) // kind 23

suspend fun StockInRecordDao.markFailedByClientOpId(clientOpId: String): Int =
    database.runStatement(recordUpdateAdapter, "FAILED", clientOpId) // kind 24

suspend fun StockInRecordDao.findByClientOpId(clientOpId: String): StockInRecordEntity? =
    CoroutinesRoom.execute(database, false, CancellationSignal(), StockInRecordQueryTask(this, query("SELECT * FROM stock_in_record WHERE clientOpId = ?", clientOpId), 2)) as StockInRecordEntity?

suspend fun StockInRecordDao.insertRecord(record: StockInRecordEntity): Long = database.insertEntity(recordInsertAdapter, record)

/**
 * Binds createTime, updateTime, serverId, storeId, the literal SYNCED and id at positions 1 to 6;
 * a null serverId binds SQL NULL.
 */
suspend fun StockInRecordDao.updateRecord(id: Long, createTime: Long, updateTime: Long, serverId: Long?, storeId: Long): Int =
    database.runStatement(itemDeleteAdapter, createTime, updateTime, serverId, storeId, "SYNCED", id) // kind 25

suspend fun StockInRecordDao.updateTotals(id: Long, detailCount: Int, totalQuantity: Int, updateTime: Long): Int =
    database.runStatement(itemUpdateAdapter, detailCount, totalQuantity, updateTime, id) // kind 26

suspend fun StockInRecordDao.deleteById(id: Long): Int = database.runStatement(itemInsertAdapter, id) // kind 27

/**
 * The slots of StockInItemDao are typed Object, hence the casts. !! throws NullPointerException on
 * an instance whose clearStatement was never set, such as one made by its view or view-model
 * constructors.
 */
suspend fun StockInItemDao.deleteByRecordId(recordId: Long): Int = (database as RoomDatabase).runStatement(clearStatement!!, recordId) // kind 22

/**
 * Same casts as above; insertAdapter must already be set on this instance.
 */
suspend fun StockInItemDao.insertItem(item: StockInItemEntity): Long = (database as RoomDatabase).insertEntity(insertAdapter!!, item)

// stock_out_record / stock_out_item

suspend fun StockOutRecordDao.markSyncedByClientOpId(clientOpId: String, serverId: Long?, updatedAt: Long): Int =
    database.runStatement(deleteAdapter, serverId, "SYNCED", updatedAt, clientOpId) // kind 9

suspend fun StockOutRecordDao.markFailedByClientOpId(clientOpId: String): Int =
    database.runStatement(updateAdapter, "FAILED", clientOpId) // kind 10

/**
 * Unlike the other single-row lookups, this one maps the cursor here through read instead of
 * handing it to a query task. Only the first row is used, and null comes back when no row matches.
 */
suspend fun StockOutRecordDao.findByClientOpId(clientOpId: String): StockOutRecordEntity? =
    database.read(query("SELECT * FROM stock_out_record WHERE clientOpId = ?", clientOpId)) { c ->
        fun col(name: String) = c.getColumnIndexOrThrow(name)
        // col looks each index up by name as it goes and throws if the column is missing. serverId
        // is checked for NULL so it stays nullable in the entity; the other columns are read as
        // they are.
        if (!c.moveToFirst()) null else StockOutRecordEntity(
            c.getLong(col("id")), c.getLong(col("createTime")), c.getLong(col("updateTime")), c.getInt(col("barcodeCount")),
            c.getInt(col("totalQuantity")), if (c.isNull(col("serverId"))) null else c.getLong(col("serverId")),
            c.getLong(col("storeId")), c.getString(col("syncStatus")), c.getString(col("clientOpId")), c.getString(col("remark")))
    }

suspend fun StockOutRecordDao.insertRecord(record: StockOutRecordEntity): Long = database.insertEntity(insertAdapter, record)

/**
 * Seven arguments, with remark sixth: after the SYNCED status and before id. remark is non-null
 * here, so NULL cannot be bound for it.
 */
suspend fun StockOutRecordDao.updateRecord(id: Long, createTime: Long, updateTime: Long, serverId: Long?, storeId: Long, remark: String): Int =
    database.runStatement(recordUpdateAdapter, createTime, updateTime, serverId, storeId, "SYNCED", remark, id) // kind 11

suspend fun StockOutRecordDao.updateTotals(id: Long, detailCount: Int, totalQuantity: Int, updateTime: Long): Int =
    database.runStatement(updateStatusStatement, detailCount, totalQuantity, updateTime, id) // kind 12

suspend fun StockOutRecordDao.deleteById(id: Long): Int = database.runStatement(resetAdapter, id) // kind 14

/**
 * Runs on the StockOutDao's own statement in its own transaction, separate from the record delete
 * above.
 */
suspend fun StockOutDao.deleteByRecordId(recordId: Long): Int = database.runStatement(deleteStmt, recordId) // kind 8

suspend fun StockOutDao.insertItem(item: StockOutItemEntity): Long = database.insertEntity(insertAdapter, item)

/** Compiles [sql] and runs it in a transaction with [args] bound in order (null, text, flag or number). */
internal suspend fun RoomDatabase.execUpdate(sql: String, vararg args: Any?): Int =
    CoroutinesRoom.execute(this, true, Callable { runInTransaction(Callable {
        // A new statement is compiled on every call and closed in finally, unlike runStatement,
        // which reuses a pooled shared statement; this lets callers pass any SQL text.
        val statement = compileStatement(sql)
        try {
            args.forEachIndexed { i, arg ->
                when (arg) {
                    null -> statement.bindNull(i + 1)
                    is String -> statement.bindString(i + 1, arg)
                    is Boolean -> statement.bindLong(i + 1, if (arg) 1L else 0L)
                    else -> statement.bindLong(i + 1, (arg as Number).toLong())
                }
            }
            // Returns the count of rows changed, for example 1 for an UPDATE by primary key that
            // matches.
            statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }) })

/**
 * Looks the record up by its local primary key, with the same task kind as the clientOpId and
 * server id lookups.
 */
suspend fun StockLifeDaoImpl.findLifeRecord(id: Long): StockLifeRecordEntity? =
    CoroutinesRoom.execute(database, false, CancellationSignal(), StockLifeQueryTask(this, query("SELECT * FROM stock_life_record WHERE id = ?", id), 9)) as StockLifeRecordEntity?

@Suppress("UNCHECKED_CAST")
suspend fun StockLifeDaoImpl.findByRecordAndBarcodeList(recordId: Long, barcode: String): List<StockLifeRecordEntity> =
    CoroutinesRoom.execute(database, false, CancellationSignal(), StockLifeQueryTask(this, query("SELECT * FROM stock_life_record WHERE recordId = ? AND barcode = ?", recordId, barcode), 1)) as List<StockLifeRecordEntity>
