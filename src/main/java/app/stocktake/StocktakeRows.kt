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

/**
 * The result screen's toggles: [viewFull] counts the stocktake as full (unscanned products listed and
 * zeroed), [onlyDifferences] hides rows without a difference, [submitType] overrides the scope
 * submitted (null = as shown), [sort] "name" orders rows by name.
 */
data class StocktakeFilter(
    val viewFull: Boolean,
    val onlyDifferences: Boolean,
    val submitType: LedgerScope?,
    val sort: String?,
)

/** Products a full stocktake counts: those in stock and not archived (as UnscannedPredicate). */
fun StockRepository.observeCountableProducts(): Flow<List<ProductEntity>> =
    observeProducts().map { list -> list.filter { !it.archived && it.stockQuantity != 0 } }

/**
 * The result screen's state of one draft: its scanned rows (newest scan first), the products a full
 * stocktake has not scanned (counted 0), and the scanned barcodes with no product. Every row with a
 * difference is selected for the stock adjustment unless its key is in [deselected]. Null while
 * there is no draft.
 */
fun buildStocktakeRows(
    items: List<StocktakeDraftItemEntity>,
    all: List<ProductEntity>,
    countable: List<ProductEntity>,
    draft: StocktakeDraftEntity?,
    deselected: Set<String>,
    filter: StocktakeFilter,
): StocktakeResultUiState? {
    if (draft == null) return null
    val mode = StockRangeUtils.findModeByKey(draft.mode) ?: LedgerScope.PARTIAL
    val viewFull = filter.viewFull || mode == LedgerScope.FULL
    val submitType = filter.submitType ?: if (viewFull) LedgerScope.FULL else LedgerScope.PARTIAL
    val byId = all.associateBy { it.id }
    fun shown(row: StocktakeResultRow) = !filter.onlyDifferences || row.diff != 0
    val known = items.filter { it.productId != null && byId.containsKey(it.productId) }.sortedByDescending { it.firstScannedAt }
    val scanned = known.map { item ->
        val product = byId.getValue(item.productId!!)
        val diff = item.countedQty - product.stockQuantity
        val key = "item:" + item.id
        StocktakeResultRow(key, item.barcode, DateUtils.displayName(product.name, product.remarkName, item.barcode),
            item.countedQty, product.stockQuantity, diff, diff != 0, diff != 0 && key !in deselected, false)
    }
    val scannedBarcodes = items.mapTo(HashSet()) { it.barcode }
    val unscanned = if (submitType != LedgerScope.FULL) emptyList() else countable.filter { it.barcode !in scannedBarcodes }.map { p ->
        val key = "product:" + p.id
        StocktakeResultRow(key, p.barcode, DateUtils.displayName(p.name, p.remarkName, p.barcode),
            0, p.stockQuantity, -p.stockQuantity, true, key !in deselected, true)
    }
    val unregistered = items.filter { it.productId == null || !byId.containsKey(it.productId) }.map { item ->
        StocktakeResultRow("item:" + item.id, item.barcode, DateUtils.displayName("", "", item.barcode),
            item.countedQty, 0, item.countedQty, false, false, false)
    }
    val applied = known.filterIndexed { i, _ -> scanned[i].selected }
    val appliedProducts = applied.mapTo(HashSet()) { it.productId!! }
    unscanned.filter { it.selected }.forEach { appliedProducts += it.key.removePrefix("product:").toLong() }
    val plan = StocktakeConfirmPlan(submitType, applied.mapTo(HashSet()) { it.id }, appliedProducts)
    val rows = scanned.filter(::shown)
    val sorted = if (filter.sort == "name") rows.sortedBy { it.displayName } else rows
    return StocktakeResultUiState(mode, submitType, viewFull, ArrayList(sorted), unscanned.filter(::shown),
        filter.onlyDifferences, plan, scanned.size, scanned.count { it.diff != 0 }, ArrayList(unregistered.filter(::shown)))
}
