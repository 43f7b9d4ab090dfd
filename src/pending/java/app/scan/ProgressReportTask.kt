package app.scan

import app.inventory.Product
import app.stocktake2.BatchUnlockChecker

suspend fun ProgressReportTask(
    onResult: (Any?, Int) -> Unit,
    viewModel: ScanViewModel,
    product: Product,
) {
                val adCallback = viewModel.adCallback
                val result = (adCallback.unlockChecker as BatchUnlockChecker).tryUnlockBatch(product.id)
                // The remaining count is read after the unlock attempt, so it includes that
                // attempt.
                onResult(result, (adCallback.unlockChecker as BatchUnlockChecker).remainingBatchQuota(product.id))
            }
