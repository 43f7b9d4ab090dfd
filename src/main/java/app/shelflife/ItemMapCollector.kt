package app.shelflife

import app.inventory.LifeRecordItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that passes each list through [ShelfLifeUtils.filterWithinWindow] with
 * [ShelfLifeViewModel.todayMillis] before emitting it downstream.
 */
class ItemMapCollector
    (
    private val collector: FlowCollector<List<LifeRecordItem>>,
    private val repo: ShelfLifeViewModel,
) : FlowCollector<List<LifeRecordItem>> {

    // todayMillis is read on every emit, so each list is filtered against the current value rather
    // than one fixed at construction.
    override suspend fun emit(items: List<LifeRecordItem>) {
        collector.emit(ShelfLifeUtils.filterWithinWindow(repo.todayMillis, items))
    }
}
