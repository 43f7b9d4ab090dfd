/*
 * Prepares a barcode for recording in the local product store and answers remote archive lookups.
 * checkCanArchive applies the plan's product cap only to barcodes with no local product, then
 * restores, saves and re-reads the product. lookupArchive maps the envelope result onto
 * ArchiveOutcome values.
 */
package app.stocktake2

import app.account2.EntitlementRepository
import app.account2.StockRepository
import app.auth.BizError
import app.auth.EmptyEvent
import app.auth.PageLoadedEvent
import app.auth.CyraViaApi
import app.cyravia.support.requestEnvelope

class ArchiveLookup(
    private val db: StockRepository,
    private val api: CyraViaApi,
    private val commerceRepository: EntitlementRepository,
) {
    suspend fun checkCanArchive(groupId: Long?, barcode: String): RecordResult {
        val product = db.findProductWithGroups(barcode)
        if (product == null) {
            // 新商品受套餐的商品数量上限约束（专业版不限）
            val state = commerceRepository.state.value
            val isPro = state.entitlement.pro
            val productLimit = (if (isPro) state.planConfig.pro else state.planConfig.free).skuLimit
            val activeCount = db.countActiveProducts()
            // A limit of 0 or less disables the cap; for example, a free limit of 50 with 50
            // active products throws, while 49 active products pass.
            if (!isPro && productLimit > 0 && activeCount >= productLimit) {
                throw ProductLimitException(productLimit)
            }
        }
        // This is computed before saving, so it reports whether a name or remark name existed
        // beforehand.
        val hadDetails = product != null && (product.name.isNotBlank() || product.remarkName.isNotBlank())
        val archived = product?.takeIf { it.archived }
        if (archived != null) {
            // 已归档的商品先恢复
            db.setArchived(archived.id, false)
        }
        val savedId = db.saveProduct(groupId, barcode)
        return RecordResult(savedId, hadDetails, archived != null, db.findProductWithGroups(barcode))
    }

    /** The local product of [barcode] with its group ids, or null (the manual stock-in dialog looks here first). */
    suspend fun findBySymbol(barcode: String) = db.findProductWithGroups(barcode)

    suspend fun lookupArchive(barcode: String): ArchiveOutcome =
        when (val result = requestEnvelope { api.lookupArchive(barcode) }) {
            is PageLoadedEvent ->
                if (result.data.found) ArchiveHit(result.data) else CloudMiss
            is BizError -> when (result.code) {
                // Only business codes 5010 and 5011 get their own outcomes; other codes and any
                // result that is neither a page nor an error yield CloudFailure.
                5010 -> CloudRejected
                5011 -> CloudUnavailable
                else -> CloudFailure
            }
            else -> CloudFailure
        }
}
