/*
 * Saves edits to one product: writes the trimmed fields to the local table, replaces its group
 * links, then pushes the stored row to the syncer and marks it synced when a remote id comes back.
 * Returns null only when the row cannot be read back after the update.
 */
package app.account2

import app.inventory.ProductEditDraft
import app.inventory.ShelfLifeUnit
import app.cyravia.support.upsertProduct as syncProduct
import com.cyrorio.cyravia.data.local.ProductGroupCrossRef

internal class ProductSaveCoroutine(
    private val repository: StockRepository,
    private val productId: Long,
    private val name: String,
    private val brand: String,
    private val spec: String,
    private val count: Int,
    private val source: ShelfLifeUnit,
    private val customUnit: String,
    private val details: ProductEditDraft,
    private val groupIds: List<Long>
) : suspend () -> Unit? {
    override suspend fun invoke(): Unit? {
        val productDao = repository.productDao
        val now = System.currentTimeMillis()
        val trimmedName = name.trim()
        val trimmedBrand = brand.trim()
        val trimmedSpec = spec.trim()
        val unitKey = source.value
        val stockSpec = details.spec.trim()
        val rawUnit = details.unit.trim()
        // A blank unit falls back to the default one.
        val stockUnit = if (rawUnit.isBlank()) "\u4e2a" else rawUnit
        val manufacturer = details.manufacturer.trim()
        val retailPrice = details.retailPriceJiao
        val costPrice = details.costPriceJiao
        val threshold = details.lowStockThreshold
        // A negative threshold is stored as 0, so -5 becomes 0.
        val lowStockThreshold = if (threshold < 0) 0 else threshold
        val quantity = details.nearExpiryDays
        productDao.updateProduct(
            trimmedName,
            trimmedBrand,
            trimmedSpec,
            count,
            unitKey,
            customUnit,
            stockSpec,
            stockUnit,
            manufacturer,
            retailPrice,
            costPrice,
            lowStockThreshold,
            quantity,
            now,
            productId
        )
        // Existing links are cleared first so groupIds becomes the full set; an empty list leaves
        // the product in no group.
        productDao.clearGroupRefs(productId)
        if (groupIds.isNotEmpty()) {
            productDao.insertGroupRefs(groupIds.map { ProductGroupCrossRef(productId, it) })
        }
        // The row is read back after the update so the sync sends the values just saved.
        val entity = productDao.getById(productId) ?: return null
        val groupNames = repository.groupDao.getByIds(groupIds).map { it.name }
        // The true flag and the group names are passed with the row.
        val remoteId = syncProduct(repository.syncer, entity, true, groupNames)
        // A null remote id leaves the row unmarked, so it is not recorded as synced.
        if (remoteId != null) {
            repository.productDao.markSynced(entity.id, now, remoteId)
        }
        return Unit
    }
}
