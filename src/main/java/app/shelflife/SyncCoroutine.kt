package app.shelflife

import app.inventory.LifeRecordItem

/**
 * Inserts [records] through [ShelfLifeViewModel.stockOperations], then clears
 * [ShelfLifeViewModel.refreshTrigger] and sets [ShelfLifeViewModel.resetMonthFlag].
 *
 * [ShelfLifeViewModel.detailLoaded] is cleared in a `finally` block so it is reset even if the
 * insert fails or the coroutine is cancelled.
 */
internal suspend fun ShelfLifeViewModel.sync(
    records: List<LifeRecordItem>,
    id: String,
    usageCount: String
) {
    try {
        stockOperations.insertRecords(records, true, id, usageCount)
        // Both updates run only after insertRecords returns. A failed insert leaves refreshTrigger
        // and resetMonthFlag as they were.
        refreshTrigger.value = emptySet<Long>()
        resetMonthFlag.value = true
    } finally {
        detailLoaded = false
    }
}
