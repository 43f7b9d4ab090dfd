package app.stockout.coroutines

import app.account2.StockOutItemRemovalJob
import app.util.runTransactionSuspend

internal suspend fun StockOutScanViewModel.deleteRecordJob(recordId: Long) {
    val repo = database
    // The removal job runs inside a single database transaction.
    runTransactionSuspend(repo.database, StockOutItemRemovalJob(repo, recordId))
}
