package app.bundle

import app.account2.StockRepository
import app.database.migration.ProductDao
import app.database.migration.ProductGroupDao
import app.database.migration.StockLifeDaoImpl
import app.inventory.ProductEditDraft
import app.repository.ScanRejectedException
import app.stocktake2.ArchiveLookup
import app.stocktake2.CodeException
import app.stocktake2.ProductFields
import app.stocktake2.RecordResult
import app.stocktake2.ProductLookup

/**
 * The sources a view model reads, in one of two forms: the DAOs of the inventory valuation
 * (products and their group links, groups, shelf-life batches), or the repository, archive and
 * product lookup of the scan screen. The fields of the other form are null.
 */
class SourceBundle private constructor(
    private val dao: ProductDao?,
    private val groupDao: ProductGroupDao?,
    private val lifeDao: StockLifeDaoImpl?,
    @JvmField val repository: StockRepository?,
    @JvmField val archive: ArchiveLookup?,
    @JvmField internal val lookup: ProductLookup?,
) {
    constructor(productDao: ProductDao, productGroupDao: ProductGroupDao, stockLifeDao: StockLifeDaoImpl) :
        this(productDao, productGroupDao, stockLifeDao, null, null, null)

    internal constructor(repository: StockRepository, archive: ArchiveLookup, lookup: ProductLookup) :
        this(null, null, null, repository, archive, lookup)

    val productDao: ProductDao get() = dao!!
    val productGroupDao: ProductGroupDao get() = groupDao!!
    val stockLifeDao: StockLifeDaoImpl get() = lifeDao!!

    /** Scan form: starts the cloud archive lookup of a scanned barcode (its result reaches the lookup results). */
    fun add(barcode: String) = lookup!!.startLookup(barcode)

    /**
     * Scan form: saves a typed barcode with the manual stock-in form's [fields] on stock-in record
     * [existingId] (a new record when null): the product is created or restored from the archive,
     * then given the form's name, notes, shelf life, groups and image. A refused product (the
     * plan's product limit) comes back as a CodeException carrying the limit.
     */
    suspend fun save(existingId: Long?, typedCode: String, fields: ProductFields): RecordResult {
        val result = try {
            archive!!.checkCanArchive(existingId, typedCode)
        } catch (e: ScanRejectedException) {
            throw CodeException(e.code)
        }
        val p = result.product ?: return result
        repository!!.updateProduct(
            p.id,
            ProductEditDraft(
                fields.name, fields.remarkName, fields.memo, p.spec, p.unit, p.manufacturer, p.retailPriceJiao, p.costPriceJiao,
                p.lowStockThreshold, p.nearExpiryDays, fields.shelfLifeValue, fields.shelfLifeUnit, fields.groupIds, fields.imageUrl,
            ),
        )
        return result
    }
}
