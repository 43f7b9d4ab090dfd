package app.account2

// Sets the force-accuracy flag of one product.
//
// Flow:
//   1. Write the flag and the update time locally.
//   2. When the flag is turned on, purge the product's records by its barcode.
//   3. Upload the product and, on success, store the returned value locally.
class ProductScanContinuation(
    private val repo: StockRepository,
    private val productId: Long,
    private val forceAccuracy: Boolean,
) {
    suspend fun run(): Unit? {
        val productDao = repo.productDao

        val now = System.currentTimeMillis()
        productDao.setAccuracy(forceAccuracy, now, productId)

        if (forceAccuracy) {
            productDao.findById(productId)?.let { product ->
                repo.purgeLifeRecords(product.barcode)
            }
        }

        // Read again after the write so the upload carries the new flag; a missing product returns
        // null.
        val product = productDao.findById(productId) ?: return null
        val remoteId = repo.uploadProductSync(product)
        // Without a remote id the product is not marked synced.
        if (remoteId != null) {
            repo.productDao.markSynced(product.id, now, remoteId)
        }
        return Unit
    }
}
