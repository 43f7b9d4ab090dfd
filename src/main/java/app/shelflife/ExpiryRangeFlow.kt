package app.shelflife

import app.inventory.LifeRecordItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The upcoming batches of [source] that are near expiry: those expiring within their product's
 * near-expiry days (30 when the product sets none), counted from the view model's today.
 */
class ExpiryRangeFlow(
    private val source: Flow<*>,
    private val viewModel: ShelfLifeViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<List<LifeRecordItem>> {

    override suspend fun collect(collector: FlowCollector<List<LifeRecordItem>>) {
        source.collect { value ->
            val rows = (value as List<*>).filterIsInstance<LifeRecordItem>()
            collector.emit(rows.filter { row ->
                val window = row.product?.nearExpiryDays?.takeIf { it > 0 } ?: DEFAULT_NEAR_DAYS
                row.record.expireDate - viewModel.todayMillis < window * DAY_MS
            })
        }
    }

    private companion object {
        const val DAY_MS = 24L * 60 * 60 * 1000
        const val DEFAULT_NEAR_DAYS = 30
    }
}
