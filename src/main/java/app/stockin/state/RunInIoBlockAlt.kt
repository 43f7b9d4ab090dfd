package app.stockin.state

import androidx.room.withTransaction
import app.account2.StockInRollbackJob

suspend inline fun StockInViewModel.runInIoBlockAlt(sinceMillis: Long,
                                   forceRefresh: Boolean)  {
    val repository = stockRepository.database
    // The stock-in record is deleted (its stock deducted when asked) in one transaction; the caller resumes once it finishes.
    repository.database.withTransaction {
        StockInRollbackJob(repository, sinceMillis, forceRefresh).invokeSuspend()
    }
}
