package app.inventory

/** The scanned barcode matches no product. */
object StockCheckMissing : ScanResult

/** The scanned barcode belongs to an archived product. */
object StockCheckArchived : ScanResult
