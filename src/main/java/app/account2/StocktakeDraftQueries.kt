/*
 * Wraps the Room reads and writes for stocktake drafts and their scanned items. One-shot reads run
 * DraftQueryTask variants through CoroutinesRoom.execute with a CancellationSignal. Observed reads
 * go through CoroutinesRoom.createFlow, which reruns the task whenever a listed table changes.
 * Writes take the DAO's shared statement, bind four values, execute it and release it inside a
 * transaction. A draft counts as active when its status is COUNTING, COUNTED or CONFIRMED_LOCKED.
 */
package app.account2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable
import app.database.migration.DraftQueryTask
import app.database.migration.TransactionCallable
import app.database.migration.runTransactionSuspend
import app.inventory.DraftStatus
import app.database.migration.ProductDao
import app.database.migration.StocktakeDraftDao
import kotlinx.coroutines.flow.Flow
import androidx.room.RoomSQLiteQuery
import com.cyrorio.cyravia.data.local.AppDatabase
import com.cyrorio.cyravia.data.local.StocktakeDraftEntity
import com.cyrorio.cyravia.data.local.StocktakeDraftItemEntity

class StocktakeDraftQueries(
    val database: AppDatabase,
    val draftDao: StocktakeDraftDao,
    val inventory: ProductDao,
) {
    suspend fun loadDraftItems(draftId: Long): List<StocktakeDraftItemEntity> {
        // Newest first scans come first, and equal scan times fall back to id descending, so the
        // order stays stable.
        val sql = "SELECT * FROM stocktake_draft_item WHERE draftId = ? ORDER BY firstScannedAt DESC, id DESC"
        val statement = RoomSQLiteQuery.acquire(sql, 1).apply {
            bindLong(1, draftId)
        }
        // CoroutinesRoom.execute cancels this signal if the calling coroutine is cancelled, which
        // aborts the query.
        val cancellationSignal = CancellationSignal()
        return draftDao.runInTransactionCancellable(
                cancellationSignal,
                DraftQueryTask(draftDao, statement, 4)
            ) as List<StocktakeDraftItemEntity>
    }
    suspend fun hasActiveDrafts(): Boolean {
        val sql = "SELECT COUNT(*) FROM stocktake_draft WHERE status IN ('COUNTING', 'COUNTED', 'CONFIRMED_LOCKED')"
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        val cancellationSignal = CancellationSignal()
        // The count is compared with zero: two active drafts give true, none give false.
        return draftDao.runInTransactionCancellable(
                cancellationSignal,
                DraftQueryTask(draftDao, statement, 2)
            ) as Int > 0
    }
    fun observeDraftItems(draftId: Long): Flow<List<StocktakeDraftItemEntity>> {
        val sql = "SELECT * FROM stocktake_draft_item WHERE draftId = ? ORDER BY firstScannedAt DESC, id DESC"
        val statement = RoomSQLiteQuery.acquire(sql, 1).apply {
            bindLong(1, draftId)
        }
        // Room tracks changes per table, so the flow runs again after any write to
        // stocktake_draft_item, even one for another draft.
        return draftDao.createCallableFlow(
                false,
                arrayOf(
                    "stocktake_draft_item"
                ),
                DraftQueryTask(draftDao, statement, 3)
            )
    }

    /** The draft in progress (COUNTING, COUNTED or CONFIRMED_LOCKED), the newest if several. */
    suspend fun currentDraft(): StocktakeDraftEntity? {
        // When several drafts are active, the highest id wins: with ids 3 and 7 active, draft 7 is
        // returned.
        val statement = RoomSQLiteQuery.acquire(ACTIVE_DRAFT_SQL, 0)
        return draftDao.runInTransactionCancellable(CancellationSignal(), DraftQueryTask(draftDao, statement, 1)) as StocktakeDraftEntity?
    }

    /** The draft in progress, again after each change of stocktake_draft. */
    fun observeDraft(): Flow<StocktakeDraftEntity?> =
        draftDao.createCallableFlow(false, arrayOf("stocktake_draft"), DraftQueryTask(draftDao, RoomSQLiteQuery.acquire(ACTIVE_DRAFT_SQL, 0), 0))

    /** The first stored draft, whatever its status. */
    suspend fun loadFirstDraft(): StocktakeDraftEntity? {
        // Without ORDER BY, SQLite decides which row comes first.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM stocktake_draft LIMIT 1", 0)
        return draftDao.runInTransactionCancellable(CancellationSignal(), DraftQueryTask(draftDao, statement, 1)) as StocktakeDraftEntity?
    }

    /** Confirms the draft: CONFIRMED_LOCKED with the stocktake payload to submit, until the submit succeeds. */
    suspend fun lockDraft(draftId: Long, payloadJson: String) {
        // The outer execute moves the work off the calling thread, and runInTransaction wraps the
        // single update.
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable {
            // The statement is shared, so the finally block returns it even when the update
            // throws.
            val shared = draftDao.deleteDraftItem as SharedSQLiteStatement
            val bound = shared.acquire()
            try {
                // Positions are status, payload, current time and draft id, in that order.
                bound.bindString(1, "CONFIRMED_LOCKED")
                bound.bindString(2, payloadJson)
                bound.bindLong(3, System.currentTimeMillis())
                bound.bindLong(4, draftId)
                bound.executeUpdateDelete()
            } finally {
                shared.release(bound)
            }
        }) })
    }

    /** The draft with this id, again after each change of the draft table. */
    fun observeDraft(draftId: Long): Flow<StocktakeDraftEntity?> =
        draftDao.createCallableFlow(false, arrayOf("stocktake_draft"),
            DraftQueryTask(draftDao, RoomSQLiteQuery.acquire("SELECT * FROM stocktake_draft WHERE id = ?", 1).apply { bindLong(1, draftId) }, 0))

    /** Moves the active draft to [status]; a null payload keeps the draft's submit payload. */
    suspend fun updateStatus(status: DraftStatus, payload: String?) {
        val statement = RoomSQLiteQuery.acquire(ACTIVE_DRAFT_SQL, 0)
        // With no active draft, nothing is written. The read and the update run in separate
        // transactions.
        val draft = draftDao.runInTransactionCancellable(CancellationSignal(), DraftQueryTask(draftDao, statement, 1)) as StocktakeDraftEntity? ?: return
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable {
            val shared = draftDao.deleteDraftItem as SharedSQLiteStatement
            val bound = shared.acquire()
            try {
                bound.bindString(1, status.code)
                // A null payload keeps the stored one; when both are null, SQL NULL is bound.
                val kept = payload ?: draft.submitPayload
                if (kept == null) bound.bindNull(2) else bound.bindString(2, kept)
                bound.bindLong(3, System.currentTimeMillis())
                bound.bindLong(4, draft.id)
                bound.executeUpdateDelete()
            } finally {
                shared.release(bound)
            }
        }) })
    }

    /** The items counted in this draft. */
    suspend fun pendingItems(draftId: Long): List<StocktakeDraftItemEntity> = loadDraftItems(draftId)

    /** Ends the counting draft and cancels it (the DAO's finish and cancel statements, one transaction each). */
    suspend fun discardDraft() {
        // Callable 0 commits before callable 1 starts. If the first throws, the second never runs.
        runTransactionSuspend(database, TransactionCallable(0, draftDao))
        runTransactionSuspend(database, TransactionCallable(1, draftDao))
    }

    private companion object {
        /**
         * Highest id first and limited to one row, so every caller sees at most the newest active
         * draft.
         */
        const val ACTIVE_DRAFT_SQL = "SELECT * FROM stocktake_draft WHERE status IN ('COUNTING', 'COUNTED', 'CONFIRMED_LOCKED') ORDER BY id DESC LIMIT 1"
    }
}

/** Runs one of the draft DAO's query tasks off the main thread, cancellable with [signal]. */
suspend fun StocktakeDraftDao.runInTransactionCancellable(signal: CancellationSignal, task: Callable<*>): Any? =
    CoroutinesRoom.execute(database as RoomDatabase, false, signal, task)

/** Observes a draft DAO query task: it runs again whenever one of [tables] changes. */
@Suppress("UNCHECKED_CAST")
fun <T> StocktakeDraftDao.createCallableFlow(inTransaction: Boolean, tables: Array<String>, task: Callable<*>): Flow<T> =
    CoroutinesRoom.createFlow(database as RoomDatabase, inTransaction, tables, task) as Flow<T>
