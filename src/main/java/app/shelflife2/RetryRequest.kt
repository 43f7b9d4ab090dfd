/*
 * Loads the page, saves the entry to preferences, then calls resetJobs; a BatchLimitException
 * instead reports its limit through h.
 */
package app.shelflife2

import app.inventory.ShelfLifeUnit
import app.shared.FullScreenAdCallback
import app.shared.saveEntry
import app.stocktake2.BatchLimitException

internal suspend fun RetryRequest(s: ShelfLifeViewModel, id: Int, u: ShelfLifeUnit, f: String, e: Long?, b: Long, d: Int, k: String, h: (Int) -> Unit) {
    try {
        s.loadPage(id, u)
        // Skipped when loadPage throws BatchLimitException, so nothing is saved or reset in that
        // case.
        s.preferences.saveEntry(s.productId, f, e, b, id, u, d, k)
        s.resetJobs()
    } catch (t: BatchLimitException) {
        // Report the limit that was hit back to the caller
        h(t.limit)
    }
}
