package app.shelflife

import app.inventory.LifeRecordItem

/**
 * Inserts [contents] through [ShelfLifeViewModel.stockOperations], then sets
 * [ShelfLifeViewModel.resetMonthFlag].
 *
 * [ShelfLifeViewModel.detailLoaded] is cleared in a `finally` block so it is reset even if the
 * insert fails or the coroutine is cancelled.
 */
internal suspend fun ShelfLifeViewModel.refresh(
    contents: ArrayList<LifeRecordItem>,
    name: String,
    note: String,
) {
    try {
        stockOperations.insertRecords(contents, true, name, note)
        // resetMonthFlag is set only after insertRecords returns. If it throws, the flag stays as
        // it was, while detailLoaded is still cleared.
        resetMonthFlag.value = true
    } finally {
        detailLoaded = false
    }
}
