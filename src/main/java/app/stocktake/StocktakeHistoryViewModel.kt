/*
 * Loads the rows of one stocktake's history page by page and exposes them as state flows for the
 * screen. refresh resets the paging counters and the list, then starts page 1.
 * loadNextPageIfNeeded starts the next page, and both keep the running coroutine in loadJob, which
 * is how an in-flight load is detected. fetchPage sets refreshing around one repository call, and
 * applyPage appends the rows and moves currentPage forward. No fetch starts while the session
 * store reports no active store.
 */
package app.stocktake

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.BizError
import app.auth.EmptyEvent
import app.auth.ErrorKind as UiMessage
import app.auth.ErrorKind.NotFound as EmptyResultMessage
import app.auth.PageLoadedEvent
import app.data.SessionStore
import app.stocktake2.StocktakeHistoryDetailPage
import app.stocktake2.StocktakeHistorySummary
import app.stocktake2.StocktakeHistoryRow as StocktakeHistoryRowUiModel
import app.stocktake2.StocktakeRepository
import app.cyravia.support.toUiError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StocktakeHistoryViewModel(
    private val historyUseCase: StocktakeRepository,
    private val session: SessionStore,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The id comes from saved state; construction throws when it is absent.
     */
    private val stocktakeId: Long = savedStateHandle["stocktakeId"]
        ?: error("Required value was null.")

    private val currentStocktakeFlow = MutableStateFlow<StocktakeHistorySummary?>(null)

    val currentStocktake: StateFlow<StocktakeHistorySummary?> = currentStocktakeFlow.asStateFlow()

    private val historyItemsFlow = MutableStateFlow<List<StocktakeHistoryRowUiModel>>(emptyList())

    @JvmField val historyItems: StateFlow<List<StocktakeHistoryRowUiModel>> = historyItemsFlow.asStateFlow()

    private val refreshingFlow = MutableStateFlow(false)

    val refreshing: StateFlow<Boolean> = refreshingFlow.asStateFlow()

    private val loadingMoreFlow = MutableStateFlow(false)

    val loadingMore: StateFlow<Boolean> = loadingMoreFlow.asStateFlow()

    private val errorMessageFlow = MutableStateFlow<UiMessage?>(null)

    @JvmField val errorMessage: MutableStateFlow<UiMessage?> = errorMessageFlow

    private val offlineFlow = MutableStateFlow(!session.hasActiveStore())

    val offline: StateFlow<Boolean> = offlineFlow.asStateFlow()

    /**
     * The next page to request. It starts at 1 and moves forward by one for each applied page.
     */
    private var currentPage: Long = 1L
    /**
     * The total row count from the last loaded summary. It is compared with the list size to
     * decide whether more pages remain.
     */
    private var totalCount: Long = 0L

    @JvmField var loadJob: Job? = null

    init {
        refresh()
    }

    fun refresh() {
        // Cancelling the previous load stops a stale page from being appended to the cleared list.
        loadJob?.cancel()
        currentPage = 1L
        totalCount = 0L

        historyItemsFlow.value = emptyList()
        loadingMoreFlow.value = false
        errorMessageFlow.value = null

        val isOffline = !session.hasActiveStore()
        offlineFlow.value = isOffline
        if (!isOffline) {
            loadJob = viewModelScope.launch { fetchPage(page = 1L) }
        }
    }

    fun loadNextPageIfNeeded() {
        // Returns early when offline, while a load is running, or after an error, which stays set
        // until a page succeeds or refresh clears it.
        if (offline.value) return
        if (loadJob?.isActive == true) return
        if (errorMessage.value != null) return

        // Load while the first page is still pending or more rows remain.
        if (currentPage > 1L && historyItems.value.size >= totalCount) return

        // Example: after page 1 holds 50 of 120 rows, currentPage is 2. Once three pages hold 120
        // rows, the size check above stops further loads.
        loadJob = viewModelScope.launch { fetchPage(page = currentPage) }
    }

    private suspend fun fetchPage(page: Long) {
        refreshingFlow.value = true

        try {
            when (val outcome = historyUseCase.fetchStocktakeDetail(
                stocktakeId = stocktakeId,
                itemOffset = page,
                itemLimit = 50L,
            )) {
                is PageLoadedEvent -> applyPage(page = page, detail = outcome.value)
                is BizError -> errorMessageFlow.value = outcome.toUiError()
                else -> errorMessageFlow.value = EmptyResultMessage
            }
        } finally {
            // The finally block clears refreshing even when the fetch throws or is cancelled.
            refreshingFlow.value = false
        }
    }

    private fun applyPage(page: Long, detail: StocktakeHistoryDetailPage) {
        totalCount = detail.summary.total
        currentPage = page + 1L

        currentStocktakeFlow.value = detail.summary

        historyItemsFlow.update { current ->
            current + detail.rows.filterIsInstance<StocktakeHistoryRowUiModel>()
        }

        // loadingMore stays true while the list holds fewer rows than the reported total.
        val loadedAll = historyItemsFlow.value.size >= totalCount
        loadingMoreFlow.value = !loadedAll
        errorMessageFlow.value = null
    }

    // StocktakeDetailFragment (Java) reads these two through getters.
    fun getHistoryItems(): StateFlow<List<StocktakeHistoryRowUiModel>> = historyItems
    fun getErrorMessage(): MutableStateFlow<UiMessage?> = errorMessage
}
