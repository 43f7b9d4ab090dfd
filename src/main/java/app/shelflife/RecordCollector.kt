/*
 * Tags each list from the upstream flow with the fixed window start it was built for, so
 * downstream code receives both values together.
 */
package app.shelflife

import app.inventory.LifeRecordItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that pairs each emitted list with [windowStartMillis].
 */
class RecordCollector
    (
    private val collector: FlowCollector<Pair<Long, List<LifeRecordItem>>>,
    private val windowStartMillis: Long,
) : FlowCollector<List<LifeRecordItem>> {

    override suspend fun emit(items: List<LifeRecordItem>) {
        collector.emit(
            Pair(
                first = windowStartMillis,
                second = items,
            ),
        )
    }
}
