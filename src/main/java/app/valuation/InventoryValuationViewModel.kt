/*
 * Joins four database streams into one valuation state for the screen. The streams are all
 * products, the product groups in sortOrder, the product relations, and, for each product, the
 * earliest expiry among records that are unhandled and hold a quantity above zero. A change in any
 * stream re-runs the summary over the latest value of all four.
 */
package app.valuation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.bundle.SourceBundle
import app.database.migration.ProductGroupQuery
import app.database.migration.StockLifeQueryTask
import app.inventory.InventoryValuation
import app.stocktake2.StockSummaryBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Inventory valuation: products in stock, their groups and each product's earliest open expiry,
 * combined by [StockSummaryBuilder] into pieces and value per group and per expiry bucket.
 */
class InventoryValuationViewModel(sources: SourceBundle) : ViewModel() {

    /**
     * combine emits nothing until every source has emitted once, so collectors see
     * InventoryValuation.EMPTY first. The builder is created once, with the time the view model
     * was made, and later emissions do not refresh that time. WhileSubscribed(5_000) keeps the
     * queries running for five seconds after the last collector leaves, for example across a
     * rotation.
     */
    @Suppress("UNCHECKED_CAST")
    val valuation: StateFlow<InventoryValuation> = combine(
        sources.productDao.observeAll() as Flow<Any?>,
        CoroutinesRoom.createFlow(
            sources.productGroupDao.database as RoomDatabase, false, arrayOf("product_group"),
            ProductGroupQuery(sources.productGroupDao, RoomSQLiteQuery.acquire("SELECT * FROM product_group ORDER BY sortOrder", 0), 2),
        ),
        sources.productDao.observeRelations() as Flow<Any?>,
        CoroutinesRoom.createFlow(
            sources.stockLifeDao.database, false, arrayOf("stock_life_record"),
            StockLifeQueryTask(
                sources.stockLifeDao,
                RoomSQLiteQuery.acquire(
                    "SELECT productId, MIN(expireDate) FROM stock_life_record WHERE handledAt IS NULL AND quantity > 0 GROUP BY productId", 0,
                ),
                4,
            ),
        ),
        StockSummaryBuilder(System.currentTimeMillis(), null) as suspend (Any?, Any?, Any?, Any?) -> InventoryValuation,
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), InventoryValuation.EMPTY)
}
