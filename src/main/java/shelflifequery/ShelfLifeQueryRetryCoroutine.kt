package shelflifequery

import app.inventory.LifeRecordItem
import kotlinx.coroutines.CoroutineScope
import shelflife.ShelfLifeQueryViewModel
import kotlin.coroutines.Continuation

/**
 * Marks the query screen's [items] handled with [reason] and [note], then runs the query again so
 * they leave the list. [ShelfLifeQueryViewModel.retryPending] is cleared even if the insert fails.
 */
class ShelfLifeQueryRetryCoroutine(
    private val viewModel: ShelfLifeQueryViewModel,
    private val items: ArrayList<LifeRecordItem>,
    private val reason: String,
    private val note: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.settings.insertRecords(items, true, reason, note)
            viewModel.search()
        } finally {
            viewModel.retryPending = false
        }
    }
}
