/*
 * Waits for the repository's ready result, reads the current batch limit, then passes both to
 * callback.
 */
package app.result.jobs

import app.stocktake2.BatchUnlockChecker

suspend fun recordCountJob(
    callback: ResultUnlockListener,
    viewModel: ResultViewModel,
    itemId: Long,
    keyword: String
) {
    val result = viewModel.repository.awaitReady(viewModel.recordId, itemId, keyword)
    // Throws ClassCastException unless the checker is a BatchUnlockChecker.
    val count = (viewModel.repository.unlockChecker as BatchUnlockChecker).currentBatchLimit()
    callback.invoke(result, count)
}
