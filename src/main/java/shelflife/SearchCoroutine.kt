package shelflife

import app.inventory.LifeRecordItem
import app.inventory.ShelfLifeRange
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * One query of the shelf-life query screen: the unhandled batches expiring within [range] whose
 * barcode contains [barcode] (any barcode when blank), in expiry order ([ShelfLifeRange.descending]
 * reverses it). [offset] 0 replaces the list, a larger offset appends the next page.
 */
class SearchCoroutine(
    private val viewModel: ShelfLifeQueryViewModel,
    private val barcode: String,
    private val range: ShelfLifeRange,
    private val offset: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val all = (viewModel.repository.observeLifeRecordsInRange(range.fromMs, range.toMs, false) as Flow<List<LifeRecordItem>>).first()
            val key = barcode.trim()
            val matched = all.filter { key.isEmpty() || it.record.barcode.contains(key) }
            val ordered = if (range.descending) matched.asReversed() else matched
            val page = ordered.drop(offset).take(PAGE_SIZE)
            while (true) {
                val current = viewModel.stateFlow.value as ShelfLifeQueryState
                val items = if (offset > 0) current.items + page else page
                // Mask 0x10f keeps barcode, preset, the custom dates and the drawer state.
                val next = ShelfLifeQueryState.`copy$default`(
                    current, null, null, null, null, items, false, offset + page.size < ordered.size, false, 0x10f
                )
                if (viewModel.stateFlow.compareAndSet(current, next)) break
            }
        } finally {
            viewModel.loadingMore = false
        }
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
