package app.account2

import app.inventory.ShelfLifeUnit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Writes one batch entered on the stock-in result screen (app.shared.TaggedHolder.recordBatch runs it on the
 * repository's dispatcher): a shelf-life record of the product on the stock-in record, from its production date
 * (null when only the expiry was picked), expiry date, shelf life and count, with the source and batch number.
 * Returns the new record's id.
 */
class RecordBatchBlock(
    private val count: Int,
    private val batchNo: String?,
    private val productionDate: Long?,
    private val expireDate: Long,
    private val repository: StockRepository,
    private val recordId: Long,
    private val barcode: String?,
    private val productId: Long,
    private val shelfLifeValue: Int,
    private val unit: ShelfLifeUnit?,
    private val source: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        repository.addLifeRecord(productId, barcode ?: "", recordId, productionDate, shelfLifeValue, unit ?: ShelfLifeUnit.DAY,
            source ?: "manual", count, expireDate, batchNo)
}
