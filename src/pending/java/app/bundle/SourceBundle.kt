package app.bundle

import app.account2.StockRepository
import app.database.migration.ProductDao
import app.database.migration.ProductGroupDao
import app.database.migration.StockLifeDaoImpl
import app.stocktake2.ArchiveLookup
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
}
