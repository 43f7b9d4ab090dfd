package app.stockin.state

import kotlinx.coroutines.withContext

suspend inline fun StockInViewModel.runInIoBlock(sinceMillis: Long, forceRefresh: Boolean)  {
    val store = commerceStore
    // resetSince runs on the store's dispatcher; the caller resumes once it finishes.
    withContext(store.dispatcher) {
        store.database.resetSince(sinceMillis, forceRefresh)
    }
}
