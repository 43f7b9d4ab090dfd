package app.stocktake

import androidx.room.CoroutinesRoom
import app.account2.StocktakeDraftQueries
import java.util.concurrent.Callable

/**
 * Counts one scan of [barcode] in the draft in progress: one more on its item, or a new item of
 * count 1 tied to the product with that barcode (none when the barcode is unknown).
 */
suspend fun StocktakeDraftQueries.runQuery(barcode: String) {
    val draft = currentDraft() ?: return
    val now = System.currentTimeMillis()
    // In a Room transaction: its end tells the invalidation tracker, so the count list reloads.
    CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Runnable {
        val db = database.openHelper.writableDatabase
        val bump = db.compileStatement("UPDATE stocktake_draft_item SET countedQty = countedQty + 1 WHERE draftId = ? AND barcode = ?")
        bump.bindLong(1, draft.id)
        bump.bindString(2, barcode)
        if (bump.use { it.executeUpdateDelete() } == 0) {
            db.execSQL("INSERT INTO stocktake_draft_item (draftId, barcode, productId, countedQty, firstScannedAt) " +
                "VALUES (?, ?, (SELECT id FROM product WHERE barcode = ? AND archived = 0 LIMIT 1), 1, ?)", arrayOf<Any>(draft.id, barcode, barcode, now))
        }
        db.execSQL("UPDATE stocktake_draft SET updatedAt = ? WHERE id = ?", arrayOf<Any>(now, draft.id))
    }) })
}
