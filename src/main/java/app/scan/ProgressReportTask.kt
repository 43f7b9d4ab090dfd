/*
 * Attempts a batch unlock for the product through the ad callback's BatchUnlockChecker, then
 * passes that result and the product's remaining batch quota to onResult. The class stores the
 * same arguments and runs this function from invoke, ignoring the scope.
 */
package app.scan

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.inventory.Product
import app.stocktake2.BatchUnlockChecker

suspend fun ProgressReportTask(
    onResult: (Any?, Int) -> Unit,
    viewModel: ScanViewModel,
    product: Product,
) {
                val adCallback = viewModel.adCallback
                val result = (adCallback.unlockChecker as BatchUnlockChecker).tryUnlockBatch(product.id)
                // The quota is read after the unlock attempt.
                onResult(result, (adCallback.unlockChecker as BatchUnlockChecker).remainingBatchQuota(product.id))
            }

/** [ProgressReportTask] as the scan screen's product event launches it (ScanEventHandler mode 5). */
class ProgressReportTask(
    private val onResult: (Any?, Int) -> Unit,
    private val viewModel: ScanViewModel,
    private val product: Product,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ProgressReportTask(onResult, viewModel, product)
}
