package app.bundle

import app.database.migration.ProductDao
import app.database.migration.ProductGroupDao
import app.database.migration.StockLifeDaoImpl

/** The DAOs the inventory valuation reads: products and their group links, groups, shelf-life batches. */
class SourceBundle(
    val productDao: ProductDao,
    val productGroupDao: ProductGroupDao,
    val stockLifeDao: StockLifeDaoImpl,
)
