package app.stockin.state

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * End is dayStart plus 86,400,000; emitAll returns only when the flow completes.
 */
suspend fun dayRangeFlowC(
    collector: FlowCollector<Any?>,
    viewModel: StockInViewModel,
    dayStart: Long,
) {
    // The range covers one day in milliseconds.
    collector.emitAll(viewModel.commerceStore.observeStockOutRecords(dayStart, 86400000L + dayStart))
}

/**
 * Uses the same one-day window as dayRangeFlowC.
 */
suspend fun dayRangeCountFlow(
    collector: FlowCollector<Any?>,
    viewModel: StockInViewModel,
    dayStart: Long,
) {
    // The range covers one day in milliseconds.
    collector.emitAll(viewModel.commerceStore.countStockOutBarcodes(dayStart, 86400000L + dayStart))
}
