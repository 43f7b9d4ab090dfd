/*
 * Forwards the stock-in records for one day to the collector and suspends until the source flow
 * completes.
 */
package app.stockin.state

import app.stocktake2.StockQueries
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * With dayStart 1,000, the query spans 1,000 to 86,401,000.
 */
suspend fun dayRangeFlowA(
    collector: FlowCollector<Any?>,
    repository: StockQueries,
    dayStart: Long,
) {
    // The range covers one day in milliseconds.
    collector.emitAll(repository.observeStockInRecords(dayStart, 86400000L + dayStart))
}
