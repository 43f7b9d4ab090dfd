/*
 * Holds the state of a stocktake count screen: draft items, products, the draft, the deselected
 * keys and the filter flags are combined into rows, and the draft, error and confirmed state into
 * canConfirm. On creation it records each product's stock quantity in expectedCounts, which
 * runConfirmStocktake uses to spot changed book quantities, then resubmits a draft left in
 * CONFIRMED_LOCKED. The busy, warning, lastUpdated and events flows are written from
 * runConfirmStocktake. Several fields are aliases of one flow object, so writing through one name
 * changes them all.
 */
package app.stocktake

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.StockRepository
import app.account2.StocktakeDraftQueries
import app.stocktake2.StocktakeConfirmPreview
import app.stocktake2.StocktakeSubmitter
import app.stocktake2.StocktakeSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StocktakeViewModel(
    savedStateHandle: SavedStateHandle,
    private val draftRepository: StocktakeDraftQueries,
    private val stocktakeRepository: StockRepository,
    internal val confirmUseCase: StocktakeSubmitter,
) : ViewModel() {

    /**
     * Read from the saved state under "draftId", falling back to 0 when absent; rows loads the
     * draft items of this id.
     */
    @JvmField internal val draftId: Long = savedStateHandle.get<Long>("draftId") ?: 0L

    private val draft = draftRepository.observeDraft()

    /**
     * Keys of rows the user has toggled off; the set goes into buildStocktakeRows, so each new set
     * rebuilds rows.
     */
    @JvmField internal val deselectedKeys = MutableStateFlow<Set<String>>(emptySet())
    /** The same set under the names the rows' toggle (FeedbackDispatchFunction) uses for unscanned rows and the others. */
    @JvmField internal val countedItemsFlow = deselectedKeys
    @JvmField internal val countedItems = deselectedKeys

    /**
     * This flag, onlyDifferences, submitType and _sortOrder are merged into one StocktakeFilter,
     * so changing any of them rebuilds rows.
     */
    @JvmField internal val viewFull = MutableStateFlow(false)

    @JvmField internal val onlyDifferences = MutableStateFlow(false)

    @JvmField internal val submitType = MutableStateFlow<app.inventory.LedgerScope?>(null)

    private val _sortOrder = MutableStateFlow<String?>(null)

    /**
     * Set true before checkDraftReady in runConfirmStocktake and false after it; runCatching there
     * means a throwing check still clears it.
     */
    internal val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy

    private val _confirmed = MutableStateFlow(false)
    val confirmed: StateFlow<Boolean> = _confirmed

    /**
     * Starts at creation time and is overwritten after each readiness check.
     */
    internal val _lastUpdated = MutableStateFlow(System.currentTimeMillis())
    val lastUpdated: StateFlow<Long> = _lastUpdated

    /**
     * Holds the preview of the last PreviewReady check; filterState is this same flow, so clearing
     * either clears warning.
     */
    internal val _warning = MutableStateFlow<StocktakeConfirmPreview?>(null)
    @JvmField internal val pendingClear = MutableStateFlow<List<app.stocktake2.StocktakeConfirmRow>?>(null)
    val warning: StateFlow<StocktakeConfirmPreview?> = _warning

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage

    /**
     * True only when a draft exists, errorMessage is null and confirmed is false; combine waits
     * for all three to emit, so it stays false until then.
     */
    val canConfirm = combine(draft, errorMessage, confirmed) { entity, error, isConfirmed ->
        entity != null && error == null && !isConfirmed
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Has no replay: events emitted while nothing collects are dropped, and once 8 events wait on
     * a slow collector, tryEmit returns false and drops the new one.
     */
    internal val _events = MutableSharedFlow<StocktakeRowMarker>(extraBufferCapacity = 8)
    val events: SharedFlow<StocktakeRowMarker> = _events

    /**
     * Product id to stock quantity, taken once at start; runConfirmStocktake compares book
     * quantities against it, and an empty map skips that check.
     */
    var expectedCounts: Map<Long, Int> = emptyMap()
        private set

    /**
     * The inner combines keep the outer combine at five sources; rows stays null until every
     * source has emitted once.
     */
    val rows = combine(
        draftRepository.observeDraftItems(draftId),
        combine(stocktakeRepository.observeAll(), stocktakeRepository.observeCountableProducts()) { all, countable ->
            all to countable
        },
        draft,
        deselectedKeys,
        combine(viewFull, onlyDifferences, submitType, _sortOrder) { full, onlyDiff, type, sort ->
            StocktakeFilter(full, onlyDiff, type, sort)
        },
    ) { items, products, entity, deselected, filter ->
        buildStocktakeRows(items, products.first, products.second, entity, deselected, filter)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Both steps run in one coroutine, so expected counts are loaded before a locked draft is
     * resubmitted.
     */
    init {
        viewModelScope.launch {
            loadExpectedCounts()
            checkIfConfirmedLocked()
        }
    }

    /**
     * Takes the current product list once, and any failure leaves an empty map. Example: products
     * 7 with quantity 3 and 9 with quantity 0 give {7=3, 9=0}.
     */
    internal suspend fun loadExpectedCounts() {
        expectedCounts = runCatching {
            val all = stocktakeRepository.observeAll().first()
            all.associate { it.id to it.stockQuantity }
        }.getOrDefault(emptyMap())
    }

    // A draft left in CONFIRMED_LOCKED is handed back to the use case; the outcome is published as an event.
    internal suspend fun checkIfConfirmedLocked() {
        val draft = draftRepository.loadFirstDraft()
        // No draft, or any other status, ends here without an event.
        if (draft == null || draft.status != "CONFIRMED_LOCKED") return
        // A thrown exception or any result other than StocktakeSuccess counts as failed and yields
        // RepostFailed.
        val resubmitted = runCatching { confirmUseCase.resubmitPending() is StocktakeSuccess }.getOrDefault(false)
        _events.tryEmit(if (resubmitted) RepostDone else RepostFailed)
    }


    /** _warning under the name the confirm preview's cancel button (ClickHandler kind 15) clears. */
    @JvmField internal val filterState = _warning
}
