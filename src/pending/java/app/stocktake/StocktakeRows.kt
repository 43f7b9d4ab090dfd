package app.stocktake

import app.account2.StockRepository
import app.inventory.LedgerScope
import app.inventory.StockRangeUtils
import app.media.DateUtils
import app.stocktake2.StocktakeConfirmPlan
import com.cyrorio.cyravia.data.local.ProductEntity
import com.cyrorio.cyravia.data.local.StocktakeDraftEntity
import com.cyrorio.cyravia.data.local.StocktakeDraftItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Filters of the stocktake result list (null query or sort = none). */
data class StocktakeFilter(
    val categories: List<String>,
    val onlyDifferences: Boolean,
    val query: String?,
    val sort: String?,
)

/** Products a full stocktake counts: those in stock and not archived (as UnscannedPredicate). */
fun StockRepository.observeCountableProducts(): Flow<List<ProductEntity>> =
    observeProducts().map { list -> list.filter { !it.archived && it.stockQuantity != 0 } }

/**
 * The result screen's state of one draft: its scanned rows (items with a known product; the most
 * recently scanned first), the products a full stocktake has not scanned, and the scanned barcodes
 * with no product. Every scanned row with a difference, and every unscanned product (counted 0), is
 * selected for the stock adjustment.
 * Null while there is no draft.
 */
fun buildStocktakeRows(
    items: List<StocktakeDraftItemEntity>,
    all: List<ProductEntity>,
    countable: List<ProductEntity>,
    draft: StocktakeDraftEntity?,
    recent: List<Long>,
    filter: StocktakeFilter,
): StocktakeResultUiState? {
    if (draft == null) return null
    val mode = StockRangeUtils.findModeByKey(draft.mode) ?: LedgerScope.PARTIAL
    val byId = all.associateBy { it.id }
    val query = filter.query?.trim().orEmpty()
    fun shown(row: StocktakeResultRow) = (!filter.onlyDifferences || row.diff != 0) &&
        (query.isEmpty() || row.barcode.contains(query) || row.displayName.contains(query, true))
    val known = items.filter { it.productId != null && byId.containsKey(it.productId) }
        .sortedWith(compareBy({ recent.indexOf(it.id).let { i -> if (i < 0) Int.MAX_VALUE else i } }, { -it.firstScannedAt }))
    val scanned = known.map { item ->
        val product = byId.getValue(item.productId!!)
        val diff = item.countedQty - product.stockQuantity
        StocktakeResultRow("item:" + item.id, item.barcode, DateUtils.displayName(product.name, product.remarkName, item.barcode),
            item.countedQty, product.stockQuantity, diff, diff != 0, diff != 0, false)
    }
    val scannedBarcodes = items.mapTo(HashSet()) { it.barcode }
    val unscanned = if (mode != LedgerScope.FULL) emptyList() else countable.filter { it.barcode !in scannedBarcodes }.map { p ->
        StocktakeResultRow("product:" + p.id, p.barcode, DateUtils.displayName(p.name, p.remarkName, p.barcode),
            0, p.stockQuantity, -p.stockQuantity, true, true, true)
    }
    val unregistered = items.filter { it.productId == null || !byId.containsKey(it.productId) }.map { item ->
        StocktakeResultRow("item:" + item.id, item.barcode, DateUtils.displayName("", "", item.barcode),
            item.countedQty, 0, item.countedQty, false, false, false)
    }
    val applied = known.filterIndexed { i, _ -> scanned[i].selected }
    val appliedProducts = applied.mapTo(HashSet()) { it.productId!! }
    unscanned.forEach { appliedProducts += it.key.removePrefix("product:").toLong() }
    val plan = StocktakeConfirmPlan(mode, applied.mapTo(HashSet()) { it.id }, appliedProducts)
    val rows = scanned.filter(::shown)
    val sorted = if (filter.sort == "name") rows.sortedBy { it.displayName } else rows
    return StocktakeResultUiState(mode, mode, mode == LedgerScope.FULL, ArrayList(sorted), unscanned.filter(::shown),
        filter.onlyDifferences, plan, scanned.size, scanned.count { it.diff != 0 }, ArrayList(unregistered.filter(::shown)))
}
