/*
 * Keeps the stocktake picker's paged product list in step with three filter flows: group, keyword
 * and sort order. Filter changes collected in init call restartLoad, which cancels running loads,
 * clears loadedItems and fetches the first page through loadMore. Later pages append at an offset
 * equal to the loaded count while hasMore is true. visibleItems separately recomputes a single
 * first page from the combined filters. Every page passes through enrichWithPrices, which attaches
 * shelf-life summaries fetched by barcode.
 */
package app.inventory.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.StocktakeDraftQueries
import app.inventory.Product
import app.inventory.ProductGroup
import app.inventory.ProductSearchCriteria
import app.inventory.ShelfLifeSummary
import app.media.RequestMonitor
import app.stocktake2.StockOperations
import app.stocktake2.StockQueries
import clock.TimestampTicker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 盘点选品页的 ViewModel：分页加载商品、分组筛选与排序。
 *
 * 策略：关键字 300ms debounce；分组/排序立即切换。
 * [restartLoad] 取消进行中的加载并重新开始分页。
 */
@OptIn(FlowPreview::class)
@HiltViewModel
class StocktakeViewModel @Inject constructor(
    groupRepository: StockQueries,
    internal val productRepository: StockQueries,
    private val tagRepository: StockOperations,
    private val stockRepository: StockOperations,
    private val recordRepository: StockOperations,
    internal val draftRepository: StocktakeDraftQueries,
    private val priceRepository: StockOperations
) : ViewModel() {

    /** 货架期汇总查询所用的时间戳。 */
    private val latestTimestamp: StateFlow<Long> = TimestampTicker.timestampFlow()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, System.currentTimeMillis())

    // ─── 筛选参数 ───

    val selectedGroupId = MutableStateFlow<Long?>(null)
    val selectedGroupIdState: StateFlow<Long?> = selectedGroupId.asStateFlow()
    /**
     * Held untrimmed; loadMore and loadItemsUpTo trim it before querying, while visibleItems
     * passes the debounced value as it is.
     */
    @JvmField val keyword = MutableStateFlow("")
    val sortOrder = MutableStateFlow(ProductSearchCriteria.CREATE_TIME)
    val sortOrderState: StateFlow<ProductSearchCriteria> = sortOrder.asStateFlow()

    // ─── 分组列表 ───

    @Suppress("UNCHECKED_CAST")
    val groups: StateFlow<List<ProductGroup>> = (groupRepository.observeProductGroups() as Flow<List<ProductGroup>>)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * 当前已分页加载的商品列表。
     */
    val loadedItems = MutableStateFlow<List<Product>>(emptyList())
    val loadedItemsState: StateFlow<List<Product>> = loadedItems.asStateFlow()

    /** The product list's scroll anchor, saved when the list's view goes away. */
    @JvmField val scrollState: RequestMonitor = RequestMonitor()
    val loading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loading.asStateFlow()
    /**
     * Becomes false once a page returns fewer than PAGE_SIZE rows; loadMore then returns at once
     * until restartLoad with reset sets it back to true.
     */
    private var hasMore = true

    /**
     * With 120 matching products, pages come back as 50, 50 and 20, and the 20-row page ends
     * paging.
     */
    private val PAGE_SIZE = 50

    /**
     * Holds the coroutine from the latest restartLoad, so the next restart can cancel it before a
     * stale page appends.
     */
    private var searchJob: Job? = null
    /** The paging load the list's scroll listener starts (app/media/ScrollListener), so only one runs. */
    var inventorySearchJob: Job? = null

    /**
     * distinctUntilChanged on the triple skips a new query when the debounced keyword settles back
     * to the same filters; only offset 0 is ever fetched here.
     */
    val visibleItems: StateFlow<List<Product>> =
        combine(
            selectedGroupId,
            keyword.debounce(300),
            sortOrder
        ) { groupId, kw, sort ->
            Triple(groupId, kw, sort)
        }.distinctUntilChanged()
        .map { (groupId, kw, sort) ->
            enrichWithPrices(
                productRepository.searchProducts(
                    groupId = groupId,
                    keyword = kw,
                    sortOrder = sort,
                    limit = PAGE_SIZE,
                    offset = 0
                )
            )
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Both combines emit once on start, so each launch triggers an initial reset load; a group
     * change reaches both, and the later restart cancels the earlier one.
     */
    init {
        viewModelScope.launch {
            combine(selectedGroupId, keyword) { _, _ -> }
                .debounce(300)
                .collect { restartLoad(reset = true) }
        }
        viewModelScope.launch {
            combine(selectedGroupId, sortOrder) { groupId, sort -> groupId to sort }
                .distinctUntilChanged()
                .collect { restartLoad(reset = true) }
        }
        // first() on a StateFlow returns its current value at once, so this line mainly
        // subscribes, which starts the lazily shared visibleItems query, and then requests another
        // reset load.
        viewModelScope.launch { visibleItems.first(); restartLoad(reset = true) }
    }

    fun selectGroup(groupId: Long?) {
        // An equal id leaves the flow untouched, so neither collector restarts loading.
        if (selectedGroupId.value != groupId) {
            selectedGroupId.value = groupId
        }
    }

    /**
     * With reset false, the loaded rows and hasMore are kept and only the next page is requested.
     */
    fun restartLoad(reset: Boolean) {
        searchJob?.cancel()
        inventorySearchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (reset) {
                hasMore = true
                loadedItems.value = emptyList()
            }
            loadMore()
        }
    }

    /** 以已加载条数为偏移量加载下一页，并追加到 [loadedItems]。 */
    suspend fun loadMore() {
        if (!hasMore) return
        try {
            loading.value = true
            // For example, with 100 rows loaded, the next query starts at offset 100.
            val offset = loadedItems.value.size
            val items = productRepository.searchProducts(
                groupId = selectedGroupId.value,
                keyword = keyword.value.trim(),
                sortOrder = sortOrder.value,
                limit = PAGE_SIZE,
                offset = offset
            )
            // A full page counts as "maybe more", so exactly 50 remaining rows cost one extra,
            // empty query later.
            hasMore = items.size >= PAGE_SIZE
            loadedItems.update { existing ->
                existing + enrichWithPrices(items)
            }
        }
        finally {
            // Runs on cancellation too, so a restart never leaves the spinner on.
            loading.value = false
        }
    }

    /**
     * 依次分页加载，直到已加载条数达到 [targetCount] 或没有更多数据，
     * 然后整体替换 [loadedItems]。
     */
    suspend fun loadItemsUpTo(targetCount: Int) {
        loading.value = true
        try {
            val collected = ArrayList<Product>(targetCount + PAGE_SIZE)
            var pageFull = false
            // A target of 0 skips the loop, which leaves hasMore false and empties loadedItems. A
            // target of 120 fetches offsets 0, 50 and 100, which can overshoot to 150 rows.
            while (collected.size < targetCount) {
                val items = productRepository.searchProducts(
                    groupId = selectedGroupId.value,
                    keyword = keyword.value.trim(),
                    sortOrder = sortOrder.value,
                    limit = PAGE_SIZE,
                    offset = collected.size
                )
                // An empty page ends the loop without touching pageFull, so the previous page's
                // value decides hasMore.
                if (items.isEmpty()) break
                collected += enrichWithPrices(items)
                pageFull = items.size >= PAGE_SIZE
                if (!pageFull) break  // 最后一页（未满）
            }
            // 最后取到的一页是满页时，认为还有更多数据
            hasMore = pageFull
            // Replaces the whole list in one assignment, unlike loadMore, which appends.
            loadedItems.value = collected
        } finally {
            loading.value = false
        }
    }

    /**
     * 按条码一次批量查询货架期汇总，并写入各商品。
     */
    private suspend fun enrichWithPrices(items: List<Product>): List<Product> {
        // An empty page returns without reading the timestamp or querying summaries.
        if (items.isEmpty()) return items
        val barcodes = items.map { it.barcode }
        val now = latestTimestamp.first()
        val summaryByBarcode: Map<String, ShelfLifeSummary> =
            priceRepository.getShelfLifeSummaries(barcodes, now)
        // Each product is rebuilt with all of its fields copied and the summary added last; a
        // barcode missing from the map gets null.
        return items.map { Product(it.id, it.barcode, it.name, it.remarkName, it.memo, it.shelfLifeValue, it.shelfLifeUnit, it.groupIds, it.stockQuantity, it.imageUrl, it.spec, it.unit, it.manufacturer, it.retailPriceJiao, it.costPriceJiao, it.lowStockThreshold, it.nearExpiryDays, it.archived, summaryByBarcode[it.barcode]) }
    }

    /**
     * Applies a stock adjustment from the list's adjust sheet: the product's stock becomes its current stock plus
     * [delta] (never below 0), queued with [reason] as the operation and the mode as its label; the loaded rows reload.
     */
    fun adjustStock(product: Product, delta: Int, mode: Mode, reason: String, remark: String) {
        viewModelScope.launch {
            // Clamped at zero: stock 3 with a delta of -5 gives 0.
            val target = (product.stockQuantity + delta).coerceAtLeast(0)
            stockRepository.repository().adjustProductStock(product.id, target, remark, mode.name, reason)
            // Reloads as many rows as are currently shown so that the adjusted stock appears
            // without losing the scroll depth.
            loadItemsUpTo(loadedItems.value.size)
        }
    }
}
