package app.stockout.coroutines

import app.account2.StockOutItemRemovalJob
import androidx.room.withTransaction

internal suspend fun StockOutScanViewModel.deleteRecordJob(recordId: Long) {
    val repo = database
    // The removal job runs inside a single database transaction.
    repo.database.withTransaction { StockOutItemRemovalJob(repo, recordId).run() }
}
