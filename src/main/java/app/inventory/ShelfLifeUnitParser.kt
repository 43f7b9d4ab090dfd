package app.inventory

/** Reads a stored shelf-life unit ("d", "m", "y"); unknown or missing text counts as days. */
object ShelfLifeUnitParser {
    @JvmStatic
    fun parse(value: String?): ShelfLifeUnit = StockRangeUtils.findUnitByValue(value ?: "")
}
