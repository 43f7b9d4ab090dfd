/*
 * Either deletes a product or writes back its edited fields, depending on kind. Kind 0 clears life
 * records by barcode, runs two delete tasks stamped with updatedAt, and queues a server delete
 * only when the product has a server id. Otherwise it returns null. Every other kind runs one
 * upsert task.
 */
package app.account2

import app.database.migration.ProductDeleteTask
import app.database.migration.ProductUpsertTask
import com.cyrorio.cyravia.data.local.ProductEntity
import org.json.JSONObject

class ProductDeleteJob(
    private val kind: Int,
    private val product: ProductEntity?,
    private val repository: StockRepository,
    private val updatedAt: Long,
) {
    // Args: kind, product, repository, updatedAt
    suspend fun invokeSuspend(): Any? {
        if (kind == 0) {
            // A null product skips the life-record cleanup, but the delete tasks below still run.
            product?.let { repository.deleteLifeRecordsByBarcode(it.barcode) }
            // Variants 0 and 1 run as separate transactions in this order, so a failure in the
            // second leaves the first committed.
            repository.productDao.runInTransactionSuspend(
                ProductDeleteTask(repository.productDao, updatedAt, 0),
            )
            repository.productDao.runInTransactionSuspend(
                ProductDeleteTask(repository.productDao, updatedAt, 1),
            )
            // Only products known to the server queue a delete operation
            return product?.serverId?.let {
                // The operation payload carries the server id as a number under productId.
                repository.syncEnqueuer.enqueueOperation("PRODUCT_DELETE", JSONObject().put("productId", it.toLong()), null)
                Unit
            }
        } else {
            // Non-zero kinds require a product: a null one throws here before anything is written.
            val product = product!!
            // Every editable field is written together with updatedAt, and product.id picks the
            // row.
            repository.productDao.runInTransactionSuspend(
                ProductUpsertTask(
                    repository.productDao,
                    product.name,
                    product.remarkName,
                    product.memo,
                    product.shelfLifeValue,
                    product.shelfLifeUnit,
                    product.imageUrl,
                    updatedAt,
                    product.id
                )
            )
            return Unit
        }
    }
}
