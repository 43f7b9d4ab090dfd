package app.account2

import app.cyravia.support.upsertProduct
import com.cyrorio.cyravia.data.local.ProductEntity

/** Queues the product's PRODUCT_UPSERT under its own clientOpId (its groups left as they are); gives that op id, or null with no active store. */
suspend fun StockRepository.uploadProduct(product: ProductEntity): String? =
    upsertProduct(operationQueue, product, false, null)

/** Same as [uploadProduct] (the exact-counting switch's name). */
suspend fun StockRepository.uploadProductSync(product: ProductEntity): String? = uploadProduct(product)
