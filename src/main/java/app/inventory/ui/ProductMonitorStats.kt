package app.inventory.ui

/**
 * Shelf-life monitoring of one product's stock: of [total] pieces, [monitored] have a batch with an
 * expiry date and [expiringSoon] of those expire within the reminder window.
 */
data class ProductMonitorStats(val total: Int, val monitored: Int, val expiringSoon: Int) {
    val unmonitored: Int get() = (total - monitored).coerceAtLeast(0)

    /** Share of the stock that is monitored, 0..100; an empty stock counts as fully monitored. */
    val coveragePercent: Int get() = if (total <= 0) 100 else (monitored.coerceAtMost(total) * 100 / total)
}
