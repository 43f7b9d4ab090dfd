package app.shelflife

import app.inventory.LifeRecordItem

/**
 * Inserts [items] through [DashboardViewModel.stockOperations].
 *
 * [DashboardViewModel.busy] is cleared in a `finally` block so it is reset even if the insert
 * fails or the coroutine is cancelled.
 */
internal suspend fun DashboardViewModel.reload(
    items: ArrayList<LifeRecordItem>,
    cardId: String,
    reason: String?
) {
    try {
        // reason may be null and is passed through unchanged. Unlike the shelf-life variants, no
        // flag is set on success.
        stockOperations.insertRecords(items, true, cardId, reason)
    } finally {
        busy = false
    }
}
