package app.account2

import app.database.migration.startOfDay
import app.inventory.Product
import app.inventory.StockSummaryItem

/** The expiry day a shelf-life record is merged under: local midnight of its expiry time. */
internal val EXPIRY_DAY_OF: (Long) -> Long = { expireDate -> expireDate.startOfDay() }

internal fun StockSummaryItem(barcode: String, quantity: Int, lastTime: Long, product: Product?): StockSummaryItem =
    app.inventory.StockSummaryItem(barcode, quantity, lastTime, product)
