package app.account2

import android.os.CancellationSignal
import app.database.migration.DraftQueryTask
import app.database.migration.ProductDao
import app.database.migration.StocktakeDraftDao
import app.shelflife.ColdFlow
import androidx.room.RoomSQLiteQuery as RoomSqlQuery
import com.cyrorio.cyravia.data.local.AppDatabase

class StocktakeDraftQueries(
    val database: AppDatabase,
    val draftDao: StocktakeDraftDao,
    val inventory: ProductDao,
) {
    suspend fun loadDraftItems(draftId: Long): List<StocktakeDraftItemEntity> {
        // Newest scans come first. id DESC breaks ties between items scanned at the same moment,
        // so the order is stable.
        val sql = "SELECT * FROM stocktake_draft_item WHERE draftId = ? ORDER BY firstScannedAt DESC, id DESC"
        // The first acquire argument is the bind-slot count and matches the single placeholder.
        val statement = RoomSqlQuery.acquire(1, sql).apply {
            bindLong(1, draftId)
        }
        val cancellationSignal = CancellationSignal()
        return draftDao.runInTransactionCancellable(
                cancellationSignal,
                DraftQueryTask(draftDao, statement, 4)
            )
    }
    suspend fun hasActiveDrafts(): Boolean {
        // Only these three statuses count as active; no matching rows gives false.
        val sql = "SELECT COUNT(*) FROM stocktake_draft WHERE status IN ('COUNTING', 'COUNTED', 'CONFIRMED_LOCKED')"
        val statement = RoomSqlQuery.acquire(0, sql)
        val cancellationSignal = CancellationSignal()
        return draftDao.runInTransactionCancellable(
                cancellationSignal,
                DraftQueryTask(draftDao, statement, 2)
            ) > 0
    }
    fun observeDraftItems(draftId: Long): ColdFlow<List<StocktakeDraftItemEntity>> {
        // Keep this SQL identical to loadDraftItems so one-shot and observed lists share the same
        // order.
        val sql = "SELECT * FROM stocktake_draft_item WHERE draftId = ? ORDER BY firstScannedAt DESC, id DESC"
        val statement = RoomSqlQuery.acquire(1, sql).apply {
            bindLong(1, draftId)
        }
        // The flow is keyed to stocktake_draft_item, so it emits again when that table changes.
        return draftDao.createCallableFlow(
                false,
                arrayOf(
                    "stocktake_draft_item"
                ),
                DraftQueryTask(draftDao, statement, 3)
            )
    }
}
