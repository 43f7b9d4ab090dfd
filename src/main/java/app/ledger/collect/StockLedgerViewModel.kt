/*
 * Pages a stock ledger for the selected date range and barcode keyword through useCase.fetchPage
 * and exposes the list with its loading, error, paused and offline state as flows. startIfNeeded
 * must run first, because refreshAll, loadMoreIfNeeded and reset do nothing until started is true.
 * Only one load is tracked in loadJob: refreshAll and loadMoreIfNeeded skip while it is active,
 * and reset cancels it. Successive fetchPage calls share the saved cursor and the accumulated
 * list, so a page continues from the page before it unless it is a reset.
 */
package app.ledger.collect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.PageLoadedEvent
import app.auth.ErrorKind as UiError
import app.auth.BizError
import app.auth.EmptyEvent
import app.data.SessionStore
import app.database.migration.SyncQueueDao
import app.inventory.DatePreset
import app.inventory.StockRangeUtils
import app.stocktake2.AdjustmentRepository
import app.stocktake2.StockLedgerEntry as StockLedgerItem
import app.stocktake2.StockLedgerPage
import app.cyravia.support.toUiError
import app.sync.SyncScheduler
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StockLedgerViewModel(
    private val useCase: AdjustmentRepository,
    private val session: SessionStore,
    syncQueueDao: SyncQueueDao,
    val syncScheduler: SyncScheduler
) : ViewModel() {
    private val _items = MutableStateFlow<List<StockLedgerItem>>(emptyList())
    val itemsFlow = _items.asStateFlow()
    /**
     * Collected eagerly from 0 so that checkConnection can wait on it even when no screen is
     * observing.
     */
    val pendingSyncCount = syncQueueDao.countPending()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = 0
        )

    private val _loading = MutableStateFlow(false)
    val loadingFlow = _loading.asStateFlow()
    val _checking = MutableStateFlow(false)
    val checkingFlow = _checking.asStateFlow()
    internal val _refreshing = MutableStateFlow(false)
    val refreshingFlow = _refreshing.asStateFlow()
    /**
     * It has no replay, so a result emitted while nothing collects it is lost.
     */
    val retryTrigger = MutableSharedFlow<Boolean>()
    val retrySignal = retryTrigger.asSharedFlow()
    private val _hasMore = MutableStateFlow(false)
    val hasMoreFlow = _hasMore.asStateFlow()
    private val _total = MutableStateFlow(0L)
    val totalFlow = _total.asStateFlow()
    @JvmField
    val _error = MutableStateFlow<UiError?>(null)
    val errorFlow = _error.asStateFlow()
    /**
     * Offline when the session has no active store; only reset reads the session again.
     */
    private val _offline = MutableStateFlow(!session.hasActiveStore())
    val offlineFlow = _offline.asStateFlow()
    private val _paused = MutableStateFlow(false)
    val pausedFlow = _paused.asStateFlow()
    private val _selectedMonth = MutableStateFlow(
        StockRangeUtils.rangeFromPreset(DatePreset.MONTH, System.currentTimeMillis())
    )
    val selectedMonthFlow = _selectedMonth.asStateFlow()
    /** The selected range as FragmentActionInvoker writes a custom one. */
    @JvmField
    val range = _selectedMonth

    @JvmField
    var searchKeyword: String = ""
    @JvmField
    var started = false
    /**
     * Cursor of the next page, taken from the last loaded page; null starts from the first page.
     */
    private var lastBeforeMs: Long? = null
    private var lastBeforeId: Long? = null
    @JvmField
    var loadJob: Job? = null
    /**
     * Holds every loaded item, and _items gets a copy after each page.
     */
    private val accumulated = mutableListOf<StockLedgerItem>()

    /**
     * Only the first call launches a load, with preloading so that a short first page is followed
     * by more.
     */
    fun startIfNeeded() {
        if (started) return
        started = true
        loadJob = viewModelScope.launch {
            fetchPage(reset = true, preloadMore = true, silent = false)
        }
    }

    /**
     * Reloads from the first page silently, so a failure keeps the shown list; it is skipped while
     * offline, paused or loading.
     */
    fun refreshAll() {
        if (!started) return
        if (_offline.value || _paused.value) {
            return
        }
        if (loadJob?.isActive == true) return
        // Moves a preset range up to the current time before reloading.
        refreshSelectedMonth()
        loadJob =
            viewModelScope.launch {
                // Set inside the job and cleared in finally, so a cancelled refresh also clears
                // it.
                _refreshing.value = true
                try {
                    fetchPage(reset = true, preloadMore = false, silent = true)
                } finally {
                    _refreshing.value = false
                }
            }
    }

    /**
     * Continues from the saved cursor; any error blocks further pages until reset clears it.
     */
    fun loadMoreIfNeeded() {
        if (!started) return
        if (_offline.value) return
        if (_paused.value) return
        val job = loadJob
        if (job?.isActive == true) return
        if (_error.value != null) return
        if (!_hasMore.value) return
        loadJob = viewModelScope.launch {
            fetchPage(reset = false, preloadMore = false, silent = false)
        }
    }

    /**
     * Clears the list, cursor, total, error and pause flag, and starts a fresh load only if the
     * session now has an active store.
     */
    fun reset() {
        if (!started) return
        loadJob?.cancel()
        refreshSelectedMonth()
        _items.value = emptyList()
        accumulated.clear()
        lastBeforeMs = null
        lastBeforeId = null
        _total.value = 0
        _hasMore.value = false
        _error.value = null
        _paused.value = false
        _offline.value = !session.hasActiveStore()
        if (!_offline.value) {
            loadJob =
                viewModelScope.launch {
                    fetchPage(reset = true, preloadMore = true, silent = false)
                }
        }
    }

    fun selectPreset(preset: DatePreset) {
        _selectedMonth.value = StockRangeUtils.rangeFromPreset(preset, System.currentTimeMillis())
        reset()
    }

    /**
     * Loads one page, or several when preloadMore is set, and returns early on an empty result or
     * an error. With preloading, pages of 3 items each go 3, 6, 9, and loading stops at 9 because
     * the list is no longer under 8; at most 5 pages load in one call.
     */
    suspend fun fetchPage(reset: Boolean, preloadMore: Boolean, silent: Boolean) {
        _loading.value = true
        try {
            var availablePageLoads = 0
            var hasAvailablePage = true
            // A reset ignores the saved cursor and starts from the first page.
            var beforeMs = if (reset) null else lastBeforeMs
            var beforeId = if (reset) null else lastBeforeId
            while (hasAvailablePage) {
                // Read again on every pass, so a range change during preloading applies to the
                // next page.
                val range = _selectedMonth.value
                when (
                    val event =
                        useCase.fetchPage(
                            barcode = searchKeyword,
                            startMillis = range.fromMs,
                            endMillis = range.toMs,
                            cursorMillis = beforeMs,
                            cursorId = beforeId,
                            pageSize = 20
                        )
                ) {
                    is PageLoadedEvent<*> -> {
                        val page = event.data as StockLedgerPage
                        // The old list is cleared only when the first new page arrives, so it
                        // stays visible during a reset load until then.
                        if (reset && availablePageLoads == 0) {
                            accumulated.clear()
                        }
                        accumulated.addAll(page.items as List<StockLedgerItem>)
                        // A page without a total leaves the previous total unchanged.
                        page.total?.let { _total.value = it.toLong() }
                        lastBeforeMs = page.nextBeforeMs
                        lastBeforeId = page.nextBeforeId
                        _hasMore.value = page.hasMore
                        _error.value = null
                        _items.value = accumulated.toList()
                        availablePageLoads += 1
                        val nextCursor = lastBeforeMs
                        val nextId = lastBeforeId
                        // Preloading needs a further page, fewer than 8 items, fewer than 5 pages
                        // loaded and a complete cursor.
                        hasAvailablePage =
                            preloadMore && _hasMore.value && _items.value.size < 8 && availablePageLoads < 5
                                && nextCursor != null && nextId != null
                        beforeMs = nextCursor
                        beforeId = nextId
                    }
                    EmptyEvent -> {
                        // A silent refresh that already shows items keeps them and sets no error.
                        if (silent && _items.value.isNotEmpty()) return
                        _error.value = UiError.Unauthorized
                        return
                    }
                    is BizError -> {
                        val error = event.toUiError()
                        // Forbidden pauses the ledger without showing an error, and refreshAll and
                        // loadMoreIfNeeded then skip until reset.
                        if (error == UiError.Forbidden) {
                            _paused.value = true
                            _error.value = null
                            return
                        }
                        if (silent && _items.value.isNotEmpty()) return
                        _error.value = error
                        return
                    }
                }
            }
        } finally {
            // Loading is cleared on every exit, including early returns and cancellation, unless a
            // newer load is already running.
            val current = loadJob
            if (current == null || !current.isActive || current === currentCoroutineContext()[Job]) {
                _loading.value = false
            }
        }
    }

    /**
     * A custom range has no preset and stays unchanged; a preset range is recomputed against the
     * current time.
     */
    fun refreshSelectedMonth() {
        val preset = _selectedMonth.value.preset ?: return
        _selectedMonth.value = StockRangeUtils.rangeFromPreset(preset, System.currentTimeMillis())
    }
}
