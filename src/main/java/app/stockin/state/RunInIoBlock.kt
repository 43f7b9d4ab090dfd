package app.stockin.state

import androidx.room.withTransaction
import app.account2.ScanOutContinuation

suspend inline fun StockInViewModel.runInIoBlock(sinceMillis: Long, forceRefresh: Boolean)  {
    val store = commerceStore
    // The stock-out record is deleted (its stock restored when asked) in one transaction; the caller resumes once it finishes.
    store.database.withTransaction {
        ScanOutContinuation(store).deleteOutRecord(sinceMillis, forceRefresh)
    }
}
