package app.account2

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.database.migration.ProductDao
import app.database.migration.ProductGroupDao
import app.database.migration.StockInRecordDao
import app.database.migration.insertEntity
import app.database.migration.runStatement
import app.database.migration.runTransactionSuspend
import java.util.concurrent.Callable

// The DAO calls the repository jobs of this package make: a DAO task (Callable) run in one
// transaction, and the group order update.

/** Runs [task] in one transaction of this database (a RoomDatabase a DAO holds as Object). */
suspend fun Any.runInTransactionSuspend(task: Callable<*>): Any? = runTransactionSuspend(this, task)

suspend fun StockInRecordDao.runInTransactionSuspend(task: Callable<*>): Any? = runTransactionSuspend(database, task)

suspend fun ProductDao.runInTransactionSuspend(task: Callable<*>): Any? = runTransactionSuspend(database, task)

suspend fun ProductGroupDao.runInTransactionSuspend(task: Callable<*>): Any? = runTransactionSuspend(database, task)

/** Sets one group's position in the group list. */
suspend fun ProductGroupDao.updateSortOrder(sortOrder: Int, groupId: Long): Int =
    (database as RoomDatabase).runStatement(deleteAdapter, sortOrder, groupId) // kind 16

/** The product with this id, or null. */
suspend fun ProductDao.findById(productId: Long): com.cyrorio.cyravia.data.local.ProductEntity? =
    androidx.room.CoroutinesRoom.execute(database, false, android.os.CancellationSignal(),
        app.database.migration.ProductQueryTask(this, app.database.migration.query("SELECT * FROM product WHERE id = ?", productId), 9)) as com.cyrorio.cyravia.data.local.ProductEntity?

suspend fun app.database.migration.StocktakeDraftDao.insertDraft(draft: com.cyrorio.cyravia.data.local.StocktakeDraftEntity): Long =
    (database as RoomDatabase).insertEntity(insertDraft, draft)

/** Sets a draft's status and submit payload. */
suspend fun app.database.migration.StocktakeDraftDao.updateDraft(status: String, submitPayload: String?, updatedAt: Long, draftId: Long): Int =
    (database as RoomDatabase).runStatement(deleteDraftItem, status, submitPayload, updatedAt, draftId) // kind 16

/** Runs [block] in one transaction of this database (a RoomDatabase a DAO holds as Object). */
suspend fun <R> Any.withTransaction(block: suspend () -> R): R = (this as RoomDatabase).withTransaction(block)
