/*
 * Holds the batch records of one product, whose id is read from the saved-state key productId, and
 * exposes them as state flows for the shelf-life screen. Records load in pages of 20 through
 * loadMore and are appended to itemsFlow. The current mode is part of each page query, so setMode
 * restarts loading through resetJobs. The filtered rows are recomputed from items, filter and
 * hasMore. Commands that add batches run in viewModelScope and report back through callbacks.
 */
package app.shelflife2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inventory.Product
import app.inventory.ShelfLifeStatus
import app.inventory.ShelfLifeUnit
import app.inventory.StockLifeRecord
import app.shared.FullScreenAdCallback
import app.shelflife.RepositoryFlowSource
import app.stocktake2.StockOperations
import app.stocktake2.StockQueries
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShelfLifeViewModel(
    savedStateHandle: SavedStateHandle,
    stockQueries: StockQueries,
    productGroupQueries: StockQueries,
    internal val remote: StockQueries,
    internal val preferences: FullScreenAdCallback,
    internal val repository: StockOperations,
    internal val localSource: StockQueries,
    internal val pager: StockOperations,
    internal val mapper: StockOperations
) : ViewModel() {

    /**
     * Construction fails with IllegalStateException when the key is absent, so the screen must be
     * opened with a productId argument.
     */
    internal val productId: Long =
        savedStateHandle.get<Long>("productId") ?: error("productId 不能为空")

    /**
     * Starts as null until the product query emits. While it is null, addShelfLifeRecord, loadPage
     * and saveBatch silently do nothing.
     */
    val productState: StateFlow<Product?> =
        stockQueries.observeProduct(productId)
            .stateIn(
                viewModelScope,
                K5.Y_2(),
                null
            )

    val itemsSource =
        RepositoryFlowSource(productGroupQueries.getProductGroups(), 3)
            .stateIn(
                viewModelScope,
                K5.Y_2(),
                l5.t_2.a
            )

    // ── 内部可变 UI 状态 ──────────────────────────────────────────────
    @JvmField internal val itemsFlow = MutableStateFlow<List<StockLifeRecord>>(emptyList())
    val items: StateFlow<List<StockLifeRecord>> = itemsFlow.asStateFlow()

    private val modeFlow = MutableStateFlow(ShelfLifeStatus.MONITORING)
    val mode: StateFlow<ShelfLifeStatus> = modeFlow.asStateFlow()

    internal val filterFlow = MutableStateFlow(BatchMode.DEFAULT)
    val filter: StateFlow<BatchMode> = filterFlow.asStateFlow()

    internal val savingFlow = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = savingFlow.asStateFlow()

    /**
     * Starts true so that the first loadMore runs. loadMore clears it once a page comes back
     * short.
     */
    internal val hasMoreFlow = MutableStateFlow(true)
    val hasMore: StateFlow<Boolean> = hasMoreFlow.asStateFlow()

    // ── 推导流：items + filter + hasMore → filteredItems ───────────────
    val filteredItems: StateFlow<List<Any?>> =
        combine(
            itemsFlow,
            filterFlow,
            hasMoreFlow,
            BuildRowsCoroutine(4, null, 0) as suspend (List<StockLifeRecord>, BatchMode, Boolean) -> List<Any?>
        ).stateIn(
            viewModelScope,
            K5.Y_2(),
            emptyList()
        )

    // ── Job 句柄 ──────────────────────────────────────────────────────
    private var isSyncing = false
    /**
     * Handle of the running reload, which resetJobs cancels and replaces.
     */
    internal var loadJob: Job? = null
    internal var pollJob: Job? = null

    init {
        // Starts the first page load as soon as the view model is created.
        resetJobs()
    }

    // ── 公开命令 ──────────────────────────────────────────────────────

    fun setMode(newMode: ShelfLifeStatus) {
        // Selecting the current mode again is ignored, so the loaded pages are kept.
        if (modeFlow.value == newMode) return
        modeFlow.value = newMode
        // The mode is part of the page query, so the list is reloaded from offset 0.
        resetJobs()
    }

    fun addShelfLifeRecord(
        produceDate: Long?,
        expireDate: Long,
        addShelfLife: Int,
        shelfLifeUnit: ShelfLifeUnit,
        quantity: Int,
        remark: String?,
        onComplete: (Any?) -> Unit
    ) {
        val product = productState.value ?: return
        // A missing product or barcode skips the save, and onComplete is never called.
        val barcode = product.barcode ?: return

        viewModelScope.launch {
            // The product's shelf life is filled in first when it has none, before the record is
            // added.
            loadPage(shelfLifeValue = addShelfLife, unit = shelfLifeUnit)

            val result = repository.addNewShelfLifeRecord(
                barcode = barcode,
                shelfLifeUnit = shelfLifeUnit,
                produceDate = produceDate,
                expireDate = expireDate,
                quantity = quantity,
                remark = remark,
            )

            // Runs on viewModelScope's main dispatcher and is skipped if the scope is cancelled
            // first.
            onComplete(result)
        }
    }

    // 产品尚未设置保质期时，按给定数值与单位补上
    internal suspend fun loadPage(shelfLifeValue: Int, unit: ShelfLifeUnit?) {
        // Zero or negative values never update the product.
        if (shelfLifeValue <= 0) return

        val product = productState.value ?: return
        // A stored value of 0 marks the product as having no shelf life yet. Any other value is
        // left alone.
        val needServerSync = product.shelfLifeValue == 0

        if (!needServerSync) return
        pager.unlockBatch(productId, shelfLifeValue, unit)
    }

    /** Clears the loaded pages and loads the first page again. */
    internal suspend fun refresh() {
        // The list is cleared before loadMore so that its offset, the list size, starts at 0. If a
        // load is already in flight, loadMore returns at once and the list stays empty until
        // another call.
        itemsFlow.value = emptyList()
        hasMoreFlow.value = true
        loadMore()
    }

    // 持续分页，直到没有更多数据
    internal suspend fun waitForIdle() {
        // Each pass fetches one page of 20. A short page sets hasMore to false and ends the loop.
        while (hasMoreFlow.value) {
            loadMore()
        }
    }

    /**
     * Matches expireDate exactly, and only among pages already loaded. Returns an empty list when
     * nothing matches.
     */
    fun getItemIdsFor(date: Long): ArrayList<Long> =
        itemsFlow.value
            .filter { it.expireDate == date }
            .mapTo(ArrayList()) { it.id }

    // ── 分页 ──────────────────────────────────────────────────────────
    suspend fun loadMore() {
        // isSyncing keeps a second call from fetching the same offset while the first one is
        // suspended.
        if (!hasMoreFlow.value || isSyncing) return
        isSyncing = true
        savingFlow.value = true
        try {
            // The offset is the number of rows already loaded. With 40 rows, the request asks for
            // rows 40 to 59 in the current mode.
            val fresh = remote.dao.pageRecords(
                productId,
                20,
                itemsFlow.value.size,
                modeFlow.value
            )
            // A full page of 20 means more may follow, and 19 or fewer ends paging. An exactly
            // full last page costs one extra empty request.
            hasMoreFlow.value = fresh.size >= 20
            // Appends rather than replaces, so pages accumulate in query order.
            itemsFlow.update { it + fresh }
        } finally {
            // Runs even when the query throws or the job is cancelled, so neither flag stays set.
            isSyncing = false
            savingFlow.value = false
        }
    }

    // ── 取消旧任务并重新创建 loadJob ──────────────────────────────────
    fun resetJobs() {
        loadJob?.cancel(null)
        pollJob?.cancel(null)
        // Captured before reassignment so that the new job can join the cancelled one.
        val previous = loadJob
        loadJob = viewModelScope.launch {
            // Waits for the cancelled load to finish so its isSyncing flag is cleared first.
            previous?.join()
            // Cleared only after the old load has ended, so the new first page starts at offset 0.
            itemsFlow.value = emptyList()
            hasMoreFlow.value = true
            loadMore()
        }
    }

    /**
     * Saves the batch entered on this screen ([RetryRequest]) unless the product's batch quota is used up: then
     * [onLimit] gets the plan's limit (the screen offers the unlock and then adds it through addShelfLifeRecord).
     */
    fun saveBatch(produceDate: Long?, expireDate: Long, addShelfLife: Int, shelfLifeUnit: ShelfLifeUnit, quantity: Int,
                  remark: String, onLimit: (Int) -> Unit) {
        // With no product or no barcode nothing is saved, and onLimit is never called.
        val barcode = productState.value?.barcode ?: return
        viewModelScope.launch { RetryRequest(this@ShelfLifeViewModel, addShelfLife, shelfLifeUnit, barcode, produceDate, expireDate, quantity, remark, onLimit) }
    }

    /** The batch-mode filter, as the list's mode popup sets it. */
    fun setFilter(mode: BatchMode) {
        // Only the derived rows recompute. A filter change reloads no page.
        filterFlow.value = mode
    }
}
