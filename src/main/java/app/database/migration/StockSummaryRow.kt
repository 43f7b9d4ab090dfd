package app.database.migration

/** One barcode's summed quantity and latest time, read by the stock summary queries. */
data class StockSummaryRow(val quantity: Int, val lastTime: Long, val barcode: String)
