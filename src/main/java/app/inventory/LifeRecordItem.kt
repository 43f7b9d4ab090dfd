package app.inventory

/** One shelf-life row: records of a product sharing an expiry day, merged. */
data class LifeRecordItem(
    @JvmField val record: StockLifeRecord,
    @JvmField val product: Product?,
    @JvmField val totalQuantity: Int,
    @JvmField val originalRecordIds: List<Long>
)
