/*
 * Runs one Room transaction that looks up the newest draft with status COUNTING, COUNTED or
 * CONFIRMED_LOCKED. If it finds none, it inserts a fresh COUNTING draft for the scope's key. The
 * lookup and the insert sit in the same transaction, so the check and the write happen as one
 * unit.
 */
package app.account2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.migration.DraftQueryTask
import app.inventory.LedgerScope
import com.cyrorio.cyravia.data.local.StocktakeDraftEntity
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Starts a stocktake of [scope]: in one transaction, a new COUNTING draft when no draft is
 * active ([DraftCreated]), else the active one ([DraftBlocked]).
 */
class StocktakeDraftCreateJob(private val draftService: StocktakeDraftQueries, private val scope: LedgerScope) {
    suspend fun run(): DraftResult {
        val dao = draftService.draftDao
        // With inTransaction set to true, CoroutinesRoom.execute runs the callable as a suspending
        // call, and runInTransaction wraps both the lookup and the insert.
        return CoroutinesRoom.execute(draftService.database, true, Callable<DraftResult> { draftService.database.runInTransaction(Callable<DraftResult> {
            // ORDER BY id DESC LIMIT 1 picks the highest-id active draft, and the cast yields null
            // when no row matches.
            val active = DraftQueryTask(dao, RoomSQLiteQuery.acquire(
                "SELECT * FROM stocktake_draft WHERE status IN ('COUNTING', 'COUNTED', 'CONFIRMED_LOCKED') ORDER BY id DESC LIMIT 1", 0), 1).call() as StocktakeDraftEntity?
            if (active != null) return@Callable DraftBlocked(active)
            val now = System.currentTimeMillis()
            // clientRef is a fresh random UUID string, and id keeps its default until the insert
            // returns.
            val draft = StocktakeDraftEntity(mode = scope.key, clientRef = UUID.randomUUID().toString(), status = "COUNTING",
                createdAt = now, updatedAt = now)
            val insert = draftService.database.compileStatement(
                "INSERT INTO stocktake_draft (mode, clientRef, status, createdAt, updatedAt) VALUES (?, ?, ?, ?, ?)")
            try {
                insert.bindString(1, draft.mode)
                insert.bindString(2, draft.clientRef)
                insert.bindString(3, draft.status)
                insert.bindLong(4, now)
                insert.bindLong(5, now)
                // executeInsert returns the new row id, which is copied into the draft so the
                // result carries the stored id.
                DraftCreated(draft.copy(id = insert.executeInsert()))
            } finally {
                // The statement is closed even when binding or the insert throws.
                insert.close()
            }
        }) })
    }
}
