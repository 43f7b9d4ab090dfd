package app.shelflife

import app.inventory.LifeRecordItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The upcoming batches of [source] that are near expiry: each list goes through [ItemMapCollector]
 * (ShelfLifeUtils.filterWithinWindow from the view model's today), the rule Home counts by.
 */
class ExpiryRangeFlow(
    private val source: Flow<*>,
    private val viewModel: ShelfLifeViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<List<LifeRecordItem>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<LifeRecordItem>>) {
        (source as Flow<List<LifeRecordItem>>).collect(ItemMapCollector(collector, viewModel))
    }
}
