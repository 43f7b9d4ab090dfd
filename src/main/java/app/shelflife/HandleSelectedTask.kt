package app.shelflife

import app.inventory.LifeRecordItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Marks the rows holding the selected record ids handled with [reason] and [note], clears the
 * selection and asks the month view to reload. isProcessing is cleared even when it fails.
 */
class HandleSelectedTask(
    private val viewModel: ShelfLifeViewModel,
    private val selected: List<*>,
    private val reason: String,
    private val note: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val ids = selected.toSet()
            val rows = (viewModel.expiryList.value as? List<*>).orEmpty()
                .filterIsInstance<LifeRecordItem>()
                .filter { row -> row.originalRecordIds.any { it in ids } }
            if (rows.isNotEmpty()) {
                viewModel.stockOperations.insertRecords(ArrayList(rows), true, reason, note)
            }
            viewModel.selectedIds.value = emptySet()
            viewModel.resetMonthFlag.value = true
        } finally {
            viewModel.isProcessing = false
        }
    }
}

/**
 * Restores handled rows: the rows of the handled list holding [ids] go back to monitoring.
 * isProcessing is cleared even when it fails.
 */
class StoreLimitEvent(
    private val viewModel: ShelfLifeViewModel,
    private val ids: List<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val wanted = ids.toSet()
            val rows = (viewModel.expiryList.value as? List<*>).orEmpty()
                .filterIsInstance<LifeRecordItem>()
                .filter { row -> row.originalRecordIds.any { it in wanted } }
            if (rows.isNotEmpty()) {
                viewModel.stockOperations.insertRecords(ArrayList(rows), false, "", null)
            }
            viewModel.resetMonthFlag.value = true
        } finally {
            viewModel.isProcessing = false
        }
    }
}
