package app.stock.export

/** What the Mine tab's data export writes: products with stock, stock moves, or shelf-life batches. */
enum class ExportType { INVENTORY, MOVES, SHELF_LIFE }
