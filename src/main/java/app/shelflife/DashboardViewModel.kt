package app.shelflife

import ads.pangle.BannerAd
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.EntitlementRepository
import app.account2.SettingsStore
import app.account2.StocktakeDraftQueries
import app.data.SessionStore
import app.inventory.LifeRecordItem
import app.inventory.Product
import app.media.DateUtils
import app.media.SelectionState
import app.stocktake2.StockOperations
import app.stocktake2.StockQueries
import app.sync.SyncScheduler
import app.sync.SyncStatusHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.io.File

/**
 * State of the home screen: due-count tiles, to-do rows, notice cards, the expiry chart and the
 * list of batches expiring soon. Every list follows [selectedDate], today's start.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalCoroutinesApi::class)
class DashboardViewModel(
    private val queries: StockQueries,
    private val lowStockQueries: StockQueries,
    syncStatus: SyncStatusHolder,
    drafts: StocktakeDraftQueries,
    entitlements: EntitlementRepository,
    @JvmField val session: SessionStore,
    scheduler: SyncScheduler,
    @JvmField val banner: BannerAd,
    @JvmField val stockOperations: StockOperations,
    settings: SettingsStore,
    private val chartQueries: StockQueries,
) : ViewModel() {
    /** Set while a batch is being handled, so a second tap starts nothing. */
    @JvmField var busy = false

    /** Scroll offset of the page, saved when the view goes and restored once. */
    @JvmField val events = SelectionState()

    /** Whether the notice card lists every notice or only the first three. */
    @JvmField val expanded = MutableStateFlow(false)
    @JvmField val internalDataLoading: StateFlow<Boolean> = expanded.asStateFlow()
    val writeEvents: Flow<Boolean> = internalDataLoading

    /** Start of today, taken when the view model is made; the chart's first bar is this day. */
    val selectedDate = MutableStateFlow(DateUtils.startOfToday())

    private val period = MutableStateFlow(ChartPeriod.DAYS_15)
    val queryResults: StateFlow<ChartPeriod> = period.asStateFlow()

    /** Starts a sync run now (the pending-sync notice). */
    @JvmField val sync = Runnable { scheduler.requestSync() }

    val jobState: Flow<Any?> = syncStatus.syncState as Flow<Any?>

    /** Whether the home banner may show: not for members. */
    val adVisible: Flow<Boolean> = entitlements.state.map { !it.entitlement.pro }

    private fun unhandled(from: (Long) -> Long, to: (Long) -> Long, source: StockQueries = queries) =
        selectedDate.flatMapLatest { day ->
            source.observeLifeRecordsInRange(from(day), to(day), false) as Flow<List<LifeRecordItem>>
        }

    private val expired = unhandled({ 0L }, { it })

    // upcoming records over the next 3650 days
    private val upcoming = unhandled({ it }, { it + 315360000000L })

    /** Batches inside their near-expiry window, soonest first. */
    val calendarState: StateFlow<List<LifeRecordItem>> =
        combine(selectedDate, upcoming) { day, items -> ShelfLifeUtils.filterWithinWindow(day, items) as List<LifeRecordItem> }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /** Pieces due today and within 7, 15, 30 and 60 days. */
    val chartState: Flow<ExpireSummary> = selectedDate.flatMapLatest { day ->
        flow { upcoming.collect(ExpiryCountCollector(this, day)) }
    }

    /** The chart: the selected period with its bins. */
    val actions: Flow<Pair<ChartPeriod, IntArray>> = combine(
        period, selectedDate, unhandled({ it }, { it + 315360000000L }, chartQueries), upcoming,
        PeriodChartLambda(5, null) as suspend (ChartPeriod, Long, List<LifeRecordItem>, List<LifeRecordItem>) -> Pair<ChartPeriod, IntArray>
    )

    /** Counts of the to-do card. */
    val selectedDayState: Flow<HomeTodoStats> = combine(
        expired, upcoming, upcoming,
        lowStockQueries.observeLowStockProducts() as Flow<List<Product>>,
        combine(selectedDate, settings.discountReminderFlow as Flow<Boolean>,
            ExpiryPairLambda(3, null) as suspend (Long, Boolean) -> Pair<Long, Boolean>),
        StocktakeStateLambda(0, null) as suspend (List<*>, List<*>, List<*>, List<*>, Pair<Long, Boolean>) -> HomeTodoStats
    )

    /** Sync, stocktake draft, login and membership notices. */
    val updateState: Flow<HomeNoticeState> = combine(
        jobState, drafts.observeDraft(),
        session.revision.map { app.kotlin.collections.Pair(session.isLoggedIn(), session.isPhoneBound) },
        entitlements.state,
        StocktakeListLambda(5, null, 0) as suspend (Any?, Any?, Any?, Any?) -> HomeNoticeState
    )

    /** Thumbnails of the listed batches by barcode, from products' local image files. */
    val noticeMap: Flow<Map<String, Drawable>> = calendarState.map { items ->
        items.mapNotNull { item ->
            val path = item.product?.imageUrl ?: return@mapNotNull null
            if (!File(path).isFile) return@mapNotNull null
            Drawable.createFromPath(path)?.let { item.record.barcode to it }
        }.toMap()
    }.flowOn(Dispatchers.IO)

    /** Picks the chart period; picking the shown one changes nothing. */
    fun selectRange(range: ChartPeriod) {
        period.value = range
    }
}
