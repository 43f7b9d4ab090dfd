/*
 * Tries to unlock the product's batch and passes that result and the current limit to the handler.
 */
package app.shelflife2

import app.shelflife.ActionHandler
import app.stocktake2.BatchUnlockChecker

suspend fun ReportProgressSync(r: ActionHandler, m: ShelfLifeViewModel) {
    // Throws ClassCastException if unlockChecker is not a BatchUnlockChecker.
    val b = m.preferences.unlockChecker as BatchUnlockChecker
    val l = b.tryUnlockBatch(m.productId)
    val o = b.currentBatchLimit()
    r(l, o)
}
