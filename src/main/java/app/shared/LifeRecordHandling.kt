@file:JvmName("LifeRecordHandling")

package app.shared

import androidx.room.withTransaction
import app.account2.StockRepository
import app.database.migration.execUpdate
import app.inventory.LifeRecordItem

/**
 * Marks shelf-life batches handled (handledAt now, with [reason] and [note]) or, with [handled]
 * false, open again, all in one transaction, then queues each changed batch for sync. [records]
 * holds shelf-life rows (each stands for all its merged batches) or batch ids.
 */
suspend fun markLifeRecords(repository: StockRepository, records: List<*>, handled: Boolean, reason: String?, note: String?) {
    val ids = records.flatMap { if (it is LifeRecordItem) it.originalRecordIds else listOf((it as Number).toLong()) }.distinct()
    if (ids.isEmpty()) return
    val now = System.currentTimeMillis()
    repository.database.withTransaction {
        for (id in ids) {
            repository.database.execUpdate("UPDATE stock_life_record SET handledAt = ?, handledReason = ?, handledNote = ?, updateTime = ?, " +
                "syncStatus = 'PENDING' WHERE id = ?", if (handled) now else null, if (handled) reason else null, if (handled) note else null, now, id)
        }
    }
    for (id in ids) repository.syncLifeRecordUpdate(id)
}
