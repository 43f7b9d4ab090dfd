/*
 * Deletes stock-out records inside one Room transaction, so the deletion commits whole or not at
 * all.
 */
package app.stockout.coroutines

import app.account2.ScanOutContinuation
import androidx.room.withTransaction

internal suspend fun StockOutSummaryViewModel.clearExpiredRangeJob(start: Long, flag: Boolean) {
    val repo = database
    repo.database.withTransaction { ScanOutContinuation(repo).deleteOutRecord(start, flag) }
}
