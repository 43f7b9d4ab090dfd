package app.stockout.coroutines

import app.account2.ScanOutContinuation
import app.util.runTransactionSuspend

internal suspend fun StockOutSummaryViewModel.clearExpiredRangeJob(start: Long, flag: Boolean) {
    val repo = database
    // Runs the continuation with start and flag inside one transaction.
    runTransactionSuspend(repo.database, ScanOutContinuation(repo, start, flag))
}
