package app.scan

/** Adjusts stock entry [id] by -1, passing the item id found for [symbol]. */
suspend fun ScanViewModel.decrementStock(id: Long, symbol: String) {
    // Always subtracts one; the item id passed may be null when no item matches.
    stockRepository.dao.adjustStock(id, -1, findItemId(symbol))
}
