/*
 * Loads stocktake history 20 rows per page, filtered by a date range that starts from the MONTH
 * preset. Rows, loading, hasMore, error, offline and range are exposed as flows, while the total
 * and the next page number stay private. reset runs on construction and after every range change:
 * it cancels the current load, clears all state and fetches page 1 unless the session is
 * unauthenticated. maybeLoadMore fetches the next page only when the screen is online, no load is
 * running, there is no error and not all rows are loaded. fetchPage appends a successful page,
 * maps a BizError to an error state and treats any other result as unauthorized.
 */
package app.stocktake

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.SessionStore
import app.inventory.DatePreset
import app.inventory.StockLedgerRange
import app.inventory.StockRangeUtils
import app.auth.BizError
import app.auth.EmptyEvent
import app.auth.ErrorKind as ErrorState
import app.auth.ErrorKind.Unauthorized as LoginRequiredError
import app.auth.PageLoadedEvent
import app.stocktake2.StocktakeRepository
import app.cyravia.support.toUiError as toErrorState
import app.stocktake2.StocktakeHistoryItem as StocktakeListItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 盘点历史 ViewModel
 *
 * 1. 分页加载盘点记录
 * 2. 支持按时间范围筛选
 * 3. 支持重置和滚动加载
 */
class HistoryViewModel(
    private val historyUseCase: StocktakeRepository,
    private val session: SessionStore
) : ViewModel() {

    /** 已加载的盘点记录 */
    private val _items = MutableStateFlow<List<StocktakeListItem>>(emptyList())
    /**
     * Rows are appended in page order and cleared only by reset.
     */
    val pagesFlow: StateFlow<List<StocktakeListItem>> = _items.asStateFlow()

    /** 是否正在加载 */
    private val _loading = MutableStateFlow(false)
    /**
     * fetchPage's finally block resets this, so it drops back to false even when a load throws or
     * is cancelled.
     */
    val loadingFlow: StateFlow<Boolean> = _loading.asStateFlow()

    /** 是否还有未加载的记录 */
    private val _hasMore = MutableStateFlow(false)
    val hasMoreFlow: StateFlow<Boolean> = _hasMore.asStateFlow()

    /** 错误状态 */
    private val _error = MutableStateFlow<ErrorState?>(null)
    /**
     * While this is non-null, maybeLoadMore will not retry; only reset or a successful page clears
     * it.
     */
    val errorFlow: StateFlow<ErrorState?> = _error.asStateFlow()

    /** 是否离线 */
    private val _offline = MutableStateFlow(!session.isAuthenticated)
    /**
     * Set from the session at construction and again on each reset, and not otherwise.
     */
    val offlineFlow: StateFlow<Boolean> = _offline.asStateFlow()

    /** 服务端返回的总数量 */
    private var _totalCount = 0L

    /** 下一次要加载的页码 */
    internal var _currentPage = 1L

    /** 当前执行中的加载 Job */
    @JvmField var loadJob: Job? = null

    /** 时间范围 */
    private val _dateRange = MutableStateFlow(StockRangeUtils.rangeFromPreset(DatePreset.MONTH, System.currentTimeMillis()))
    val dateRangeFlow: StateFlow<StockLedgerRange> = _dateRange.asStateFlow()

    /**
     * Loads page 1 on construction; reset uses only fields declared above this block, so the alias
     * fields below are not needed yet.
     */
    init {
        reset()
    }

    /**
     * 重置状态并重新加载第一页
     */
    fun reset() {
        // Cancels the old range's load before the list is cleared.
        loadJob?.cancel()
        _currentPage = 1L
        _totalCount = 0L
        _items.value = emptyList()
        _hasMore.value = false
        _error.value = null
        _offline.value = !session.isAuthenticated
        // When offline, nothing is fetched and the list stays empty until a later reset.
        if (_offline.value) return
        loadJob = viewModelScope.launch { fetchPage(1L) }
    }

    /**
     * 设置时间范围
     */
    fun setPreset(preset: DatePreset) {
        // The range is computed from the current clock, so picking the same preset again moves it
        // to the present.
        val nextRange = StockRangeUtils.rangeFromPreset(preset, System.currentTimeMillis())
        _dateRange.value = nextRange
        reset()
    }

    // The names the history screen's Java listeners use: the loaded rows, the error, the range.
    @JvmField val pages: StateFlow<List<StocktakeListItem>> = pagesFlow
    /**
     * These are the same mutable flows as the private fields, so writes through them change state
     * directly; a new range takes effect only on reload.
     */
    @JvmField val errorState: MutableStateFlow<ErrorState?> = _error
    @JvmField val range: MutableStateFlow<StockLedgerRange> = _dateRange

    /** Same as [setPreset] (the preset chips and the quarter unlock). */
    fun selectPreset(preset: DatePreset) = setPreset(preset)

    /** Same as [reset], after a custom range was set. */
    fun reload() = reset()

    /**
     * 尝试加载更多（滚动到底部时调用）
     */
    fun maybeLoadMore() {
        if (_offline.value) return  // 已离线不加载
        if (loadJob?.isActive == true) return  // 正在加载中
        if (_error.value != null) return  // 有错误状态
        // Before any page has loaded, the size and total are both 0 and would look complete, so
        // the check waits for page 2. With a total of 45, the third page brings the size to 45 and
        // loading stops.
        if (_currentPage > 1L && _items.value.size >= _totalCount) return  // 已加载全部
        loadJob = viewModelScope.launch { fetchPage(_currentPage) }
    }

    /**
     * 加载下一页数据
     */
    internal suspend fun fetchPage(pageNum: Long) {
        _loading.value = true
        try {
            // The range is read once, so both bounds of a request come from one range.
            val range = _dateRange.value
            when (val result = historyUseCase.fetchStocktakeList(
                page = pageNum,
                pageSize = 20L,
                fromTime = range.fromMs,
                toTime = range.toMs
            )) {
                is PageLoadedEvent -> {
                    val pageState = result.data
                    _totalCount = pageState.total
                    // Items that are not StocktakeListItem are dropped before they are appended.
                    _items.update { it + pageState.items.filterIsInstance<StocktakeListItem>() }
                    // Advances to the next page even if this page returned fewer rows than asked
                    // for.
                    _currentPage = pageNum + 1L
                    // For a total of 45: 40 rows after page 2 gives true, and 45 after page 3
                    // gives false.
                    _hasMore.value = _items.value.size < _totalCount
                    _error.value = null
                }
                is BizError -> _error.value = result.toErrorState()
                else -> this._error.value = LoginRequiredError
            }
        } finally {
            _loading.value = false
        }
    }

}
