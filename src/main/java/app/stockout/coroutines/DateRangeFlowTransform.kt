package app.stockout.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

// Each emitted day start is switched to the repository query for the following 24 hours.
internal fun StockOutSummaryViewModel.dateRangeFlowTransform(
    dayStarts: Flow<Long>,
) = dayStarts.flatMapLatest { start ->
    val range = start..start + 86400000L
    // The end is start plus one day, so 0 gives 86400000; a new start cancels the previous query.
    database.observeOutBarcodeCount(start, range.last)
}

internal fun StockOutSummaryViewModel.dateRangeRecordsTransform(
    dayStarts: Flow<Long>,
) = dayStarts.flatMapLatest { start ->
    val range = start..start + 86400000L
    // Uses the same one-day window as the count query.
    database.observeOutRecordsBetween(start, range.last)
}
