package app.account2

import app.database.migration.adjustQuantity
import app.inventory.ShelfLifeUnit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Writes the batch entered on the stock-in result screen (app.shared.TaggedHolder.recordBatch runs it on the
 * repository's dispatcher): the production date (null when only the expiry was picked), expiry, shelf life, count
 * and batch number of the barcode's batch on the stock-in record. A batch already bound to the record is rewritten
 * (true, "updated"); else a new one is added (false, "added").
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
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val shelfUnit = unit ?: ShelfLifeUnit.DAY
        val bound = barcode?.let { repository.listLifeRecordsOf(recordId, it).firstOrNull() }
        if (bound != null) {
            if (count != bound.quantity) repository.lifeRecordDao.adjustQuantity(bound.id, count - bound.quantity)
            repository.updateRecord(bound.id, productionDate, expireDate, shelfLifeValue, shelfUnit, batchNo ?: "")
            return true
        }
        repository.addLifeRecord(productId, barcode ?: "", recordId, productionDate, shelfLifeValue, shelfUnit,
            source ?: "manual", count, expireDate, batchNo)
        return false
    }
}
