package app.shelflife

import app.expiry.ExpiryRules
import app.inventory.LifeRecordItem
import app.media.ExtractorFunction
import app.pricing.PriceAdviceRow
import app.pricing.PriceAdviceUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that turns items with an expiry status at [nowMillis] into sorted
 * [PriceAdviceRow]s; statuses of the first and the fourth kind are only counted.
 */
class PriceAdviceCollector
    (
    private val collector: FlowCollector<PriceAdviceUiState>,
    private val nowMillis: Long,
) : FlowCollector<List<LifeRecordItem>> {

    override suspend fun emit(items: List<LifeRecordItem>) {
        val rows = ArrayList<PriceAdviceRow>()
        var firstKindCount = 0
        var fourthKindCount = 0
        for (item in items) {
            // Items with a null status are dropped entirely: they are neither counted nor listed.
            val status = ExpiryRules.discountAdvice(item, nowMillis) ?: continue
            // Branching on ordinal ties the counts to the declaration order of the kind's
            // constants. Reordering them changes which statuses are counted.
            when (status.state.ordinal) {
                0 -> firstKindCount++
                3 -> fourthKindCount++
                else -> rows.add(PriceAdviceRow(item, status))
            }
        }
        // Rows are ordered by ExtractorFunction(7), with ties broken by ExtractorFunction(8).
        rows.sortWith(compareBy(ExtractorFunction(7) as (PriceAdviceRow) -> Comparable<*>?, ExtractorFunction(8) as (PriceAdviceRow) -> Comparable<*>?))
        collector.emit(PriceAdviceUiState(rows, firstKindCount, fourthKindCount, nowMillis))
    }
}
