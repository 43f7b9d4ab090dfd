/*
 * Saves one manually entered batch. It may first unlock the batch through the task manager, then
 * asks the repository to process the entry and reports the outcome through onResult. A batch-limit
 * failure goes to onError with the limit instead, and no other exception is caught. RecordSaveJob
 * holds the same arguments so the save can run later as a suspend lambda that takes a scope.
 */
package app.result.jobs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.inventory.Product
import app.inventory.ShelfLifeUnit
import app.inventory.ui.ResourceFunction
import app.stocktake2.BatchLimitException

suspend fun recordSaveJob(
    quantity: Int,
    productInfo: Product,
    viewModel: ResultViewModel,
    shelfLifeUnit: ShelfLifeUnit,
    expiryDate: Long?,
    timestamp: Long,
    recordType: Int,
    remark: String,
    onResult: ResourceFunction,
    onError: ResultTagBinder
) {
    try {
        // 1. 条件判断与解锁
        if (quantity > 0 && productInfo.shelfLifeValue == 0) {
            // A BatchLimitException thrown here skips processBatch and onResult and lands in the
            // catch with its limit.
            viewModel.taskManager.unlockBatch(
                productInfo.id,
                quantity,
                shelfLifeUnit
            )
        }

        // 2. 调用 Repository 处理批次录入
        val success = viewModel.repository.processBatch(
            recordId = viewModel.recordId,
            productId = productInfo.id,
            barcode = productInfo.barcode,
            expiryDate = expiryDate,
            stockInTime = timestamp,
            quantity = quantity,
            shelfLifeUnit = shelfLifeUnit,
            aliQr = "manual",
            recordType = recordType,
            note = remark
        )

        // 3. 回调结果
        onResult(success)
    } catch (e: BatchLimitException) {
        // 4. 捕获特定业务异常
        onError(e.limit)
    }
}

/** [recordSaveJob] as the shelf-life form's callback launches it (ShelfLifeCallback). */
class RecordSaveJob(
    private val quantity: Int,
    private val productInfo: Product,
    private val viewModel: ResultViewModel,
    private val shelfLifeUnit: ShelfLifeUnit,
    private val expiryDate: Long?,
    private val timestamp: Long,
    private val recordType: Int,
    private val remark: String,
    private val onResult: ResourceFunction,
    private val onError: ResultTagBinder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, and the completion given to the constructor is not kept.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        recordSaveJob(quantity, productInfo, viewModel, shelfLifeUnit, expiryDate, timestamp, recordType, remark, onResult, onError)
}
