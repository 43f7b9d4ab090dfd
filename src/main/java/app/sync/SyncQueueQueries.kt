package app.sync

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import app.database.migration.EntityInsertAdapter
import app.database.migration.SyncQueueDao
import app.database.migration.SyncQueueQueryTask
import com.cyrorio.cyravia.data.local.SyncQueueEntity
import java.util.concurrent.Callable

// The sync_queue reads and writes of a push, on the sync queue DAO's adapters and statements.

private val SyncQueueDao.db: RoomDatabase get() = database as RoomDatabase

/** Up to [limit] PENDING operations whose retry time has come, oldest first. */
@Suppress("UNCHECKED_CAST")
suspend fun SyncQueueDao.getDue(now: Long, limit: Int): List<SyncQueueEntity> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM sync_queue WHERE status = 'PENDING' AND nextRetryAt <= ? ORDER BY id ASC LIMIT ?", 2)
    query.bindLong(1, now)
    query.bindLong(2, limit.toLong())
    return CoroutinesRoom.execute(db, false, CancellationSignal(), SyncQueueQueryTask(this, query, 0)) as List<SyncQueueEntity>
}

/** How many PENDING operations are due at [now]. */
suspend fun SyncQueueDao.countDue(now: Long): Int {
    val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sync_queue WHERE status = 'PENDING' AND nextRetryAt <= ?", 1)
    query.bindLong(1, now)
    return CoroutinesRoom.execute(db, false, CancellationSignal(), SyncQueueQueryTask(this, query, 2)) as Int
}

/** Queues one operation; an operation with the same clientOpId is replaced. */
suspend fun SyncQueueDao.insert(entity: SyncQueueEntity): Long =
    CoroutinesRoom.execute(db, true, Callable { db.runInTransaction(Callable { (insertAdapter as EntityInsertAdapter).insertAndReturnId(entity) }) })

private suspend fun SyncQueueDao.write(statement: Any, vararg args: Any): Int =
    // In a transaction, whose end tells the invalidation tracker (the pending-sync counts follow).
    CoroutinesRoom.execute(db, true, Callable { db.runInTransaction(Callable {
        val shared = statement as SharedSQLiteStatement
        val bound = shared.acquire()
        try {
            args.forEachIndexed { i, arg ->
                if (arg is String) bound.bindString(i + 1, arg) else bound.bindLong(i + 1, (arg as Number).toLong())
            }
            bound.executeUpdateDelete()
        } finally {
            shared.release(bound)
        }
    }) })

/** The server accepted the operation. */
suspend fun SyncQueueDao.markDone(clientOpId: String): Int = write(statementKind20, clientOpId)

/** Leaves the operation PENDING, one retry more, due again at [nextRetryAt]. */
suspend fun SyncQueueDao.scheduleRetry(clientOpId: String, nextRetryAt: Long): Int = write(statementKind21, nextRetryAt, clientOpId)

/** The server refused the operation for good. */
suspend fun SyncQueueDao.markFailed(clientOpId: String): Int = write(statementKind22, clientOpId)
