package app.stockin.state

import kotlinx.coroutines.withContext

suspend inline fun StockInViewModel.runInIoBlockAlt(sinceMillis: Long,
                                   forceRefresh: Boolean)  {
    val repository = stockRepository.database
    // clearRange runs on that dispatcher; the caller resumes once it finishes.
    withContext(repository.dispatcher) {
        repository.database.clearRange(sinceMillis, forceRefresh)
    }
}
