/*
 * Runs SyncQueueStatusTask in a transaction, then re-reads the product and uploads it, storing the
 * start time and the returned update time when the upload yields one.
 */
package app.account2

import app.database.migration.*

internal class ProductLookupJob(
    private val repository: StockRepository,
    private val productId: Long,
    private val barcode: String
) {
    suspend fun run(): Unit? {
        val startTime = System.currentTimeMillis()

        repository.productDao.database.runInTransactionSuspend(
            SyncQueueStatusTask(repository.productDao, barcode, startTime, productId, 0)
        )

        // Yields null when the product no longer exists
        return repository.productDao.findById(productId)?.let { product ->
            repository.uploadProduct(product)?.let { updateTime ->
                repository.productDao.updateTimestamps(product.id, startTime, updateTime)
            }
            // The result is Unit even when the upload yields no time.
            Unit
        }
    }
}
