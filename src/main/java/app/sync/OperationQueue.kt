/*
 * Queues sync operations as rows in the sync-queue table, each keyed by a client op id that is
 * also written into its JSON payload. Every enqueue first checks the session for an active store
 * and does nothing without one. Before inserting, the id and payload text go to DraftCountTask,
 * run through Room as a write. Upserts and deletes insert a new row only when that task returns 0;
 * generic operations given an id return early when it is above 0. Inserts run inside a Room
 * transaction on the queue's database.
 */
package app.sync

import app.data.SessionStore
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.database.migration.EntityInsertAdapter
import java.util.concurrent.Callable
import app.database.migration.DraftCountTask
import app.database.migration.SyncQueueDao
import com.cyrorio.cyravia.data.local.SyncQueueEntity
import org.json.JSONObject
import java.util.UUID

class OperationQueue(
    private val database: SyncQueueDao,
    private val session: SessionStore
) {
    suspend fun enqueueOperation(operation: String, payload: JSONObject, clientOpId: String?): String? {
        if (!session.hasActiveStore()) {
            return null
        }
        // A null or blank id gets a fresh random UUID, but a blank non-null id still reaches the
        // existing-row check below, now under that new UUID.
        val resolvedClientOpId = clientOpId?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
        // The caller's payload object is changed in place: any clientOpId it held is replaced by
        // the resolved one, so the stored text always carries the queue key.
        payload.put("clientOpId", resolvedClientOpId)
        val payloadText = payload.toString()
        // An op queued again under its id takes its queued row's place (pending again, with this payload), so the ops
        // queued after it (a scan's STOCK_ADJUST after its product's PRODUCT_UPSERT) are still pushed after it.
        if (clientOpId != null && CoroutinesRoom.execute(database.database as RoomDatabase, true,
                DraftCountTask(database, payloadText, resolvedClientOpId, 1)) as Int > 0) return resolvedClientOpId
        val entity = SyncQueueEntity(
            clientOpId = resolvedClientOpId,
            op = operation,
            payloadJson = payloadText,
            createdAt = System.currentTimeMillis()
        )
        // The transaction's result is ignored, and the caller gets the resolved id. runInTransaction's end tells the
        // invalidation tracker, so the pending counts (Home notice, Mine) reload.
        return CoroutinesRoom.execute(
            database.database as RoomDatabase, true,
            Callable { (database.database as RoomDatabase).runInTransaction(Callable { (database.insertAdapter as EntityInsertAdapter).insertAndReturnId(entity) }) }
        ).let { resolvedClientOpId }
    }

    /**
     * Queues a DOCUMENT_DELETE whose payload holds only the id; a blank id or no active store
     * yields null.
     */
    suspend fun enqueueDelete(clientOpId: String): String? {
        if (!session.hasActiveStore() || clientOpId.isBlank()) {
            return null
        }
        val payload = JSONObject().put("clientOpId", clientOpId)
        val payloadJson = payload.toString()
        val existing = CoroutinesRoom.execute(
            database.database as RoomDatabase, true,
            DraftCountTask(database, payloadJson, clientOpId, 2)
        ) as Int
        // A nonzero count from DraftCountTask means no row is inserted, yet the id is still
        // returned below.
        if (existing == 0) {
            val entity = SyncQueueEntity(
                clientOpId = clientOpId,
                op = "DOCUMENT_DELETE",
                payloadJson = payloadJson,
                createdAt = System.currentTimeMillis()
            )
            CoroutinesRoom.execute(
                database.database as RoomDatabase, true,
                Callable { (database.database as RoomDatabase).runInTransaction(Callable { (database.insertAdapter as EntityInsertAdapter).insertAndReturnId(entity) }) }
            )
        }
        return clientOpId
    }

    suspend fun enqueueUpsert(clientOpId: String, payload: JSONObject): String? {
        if (!session.hasActiveStore() || clientOpId.isBlank()) {
            return null
        }
        // As in enqueueOperation, the caller's payload gains this clientOpId in place.
        payload.put("clientOpId", clientOpId)
        val payloadJson = payload.toString()
        val existing = CoroutinesRoom.execute(
            database.database as RoomDatabase, true,
            DraftCountTask(database, payloadJson, clientOpId, 1)
        ) as Int
        if (existing == 0) {
            val entity = SyncQueueEntity(
                clientOpId = clientOpId,
                op = "DOCUMENT_UPSERT",
                payloadJson = payloadJson,
                createdAt = System.currentTimeMillis()
            )
            CoroutinesRoom.execute(
                database.database as RoomDatabase, true,
                Callable { (database.database as RoomDatabase).runInTransaction(Callable { (database.insertAdapter as EntityInsertAdapter).insertAndReturnId(entity) }) }
            )
        }
        return clientOpId
    }

    /**
     * Uses the type string as the payload's clientOpId and inserts nothing itself, returning
     * DraftCountTask's result as an Int, or 0 without an active store.
     */
    suspend fun enqueueRaw(type: String, payloadJson: JSONObject): Int {
        if (!session.hasActiveStore()) {
            return 0
        }
        payloadJson.put("clientOpId", type)
        val payloadTextRaw = payloadJson.toString()
        val insertedId = CoroutinesRoom.execute(
            database.database as RoomDatabase, true,
            DraftCountTask(database, payloadTextRaw, type, 0)
        )
        return insertedId as Int
    }

    /** Same as [enqueueOperation] (the shelf-life save's name). */
    suspend fun enqueue(operation: String, payload: JSONObject, clientOpId: String?): String? = enqueueOperation(operation, payload, clientOpId)
}
