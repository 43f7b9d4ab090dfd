/*
 * Buckets each incoming list into five nested expiry windows that all start at startMillis, in one
 * pass, and forwards one cumulative summary per list to the wrapped collector.
 */
package app.shelflife

import app.inventory.LifeRecordItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that sums the quantities of items expiring within 1, 7, 15, 30 and 60 days
 * after [startMillis] and emits the totals as [ExpireSummary].
 */
class ExpiryCountCollector
    (
    private val collector: FlowCollector<ExpireSummary>,
    private val startMillis: Long,
) : FlowCollector<List<LifeRecordItem>> {

    override suspend fun emit(items: List<LifeRecordItem>) {
        val weekEnd = 604800000L + startMillis
        val halfMonthEnd = 1296000000L + startMillis
        val monthEnd = startMillis + 2592000000L
        val twoMonthsEnd = startMillis + 5184000000L
        var dayTotal = 0
        var weekTotal = 0
        var halfMonthTotal = 0
        var monthTotal = 0
        var twoMonthsTotal = 0
        for (item in items) {
            val expiresAt = item.record.expireDate
            // Windows are half-open, from startMillis up to but not including each end; items
            // expiring before startMillis or at twoMonthsEnd or later are skipped. Because the
            // windows nest, an item due in 3 days adds its quantity to the week, half-month, month
            // and two-month totals, but not to the day total.
            if (expiresAt >= startMillis && expiresAt < twoMonthsEnd) {
                val quantity = item.totalQuantity
                twoMonthsTotal += quantity
                if (expiresAt < monthEnd) {
                    monthTotal += quantity
                }
                if (expiresAt < halfMonthEnd) {
                    halfMonthTotal += quantity
                }
                if (expiresAt < weekEnd) {
                    weekTotal += quantity
                }
                if (expiresAt < startMillis + 86400000L) {
                    dayTotal += quantity
                }
            }
        }
        collector.emit(ExpireSummary(dayTotal, weekTotal, halfMonthTotal, monthTotal, twoMonthsTotal))
    }
}
