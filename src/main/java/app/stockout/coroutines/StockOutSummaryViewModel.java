/*
 * Builds the state flows behind the stock-out records screen from the database, saved state and ad
 * entitlement. The selected day start comes from saved state or today's start. It drives two
 * flatMapLatest queries, the day's records and a count, and these two are combined into a DayStats
 * for the header. Each record's createTime feeds the set of days with records. The entitlement
 * state, gated by the banner gateway, becomes a Boolean flow. All of these are shared in the
 * view-model scope.
 */
package app.stockout.coroutines;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import app.account2.EntitlementRepository;
import app.stockin.state.RecordSummarizer;
import app.account2.StockRepository;
import ads.pangle.BannerAd;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import app.database.migration.StockOutRecordCallable;
import app.database.migration.StockOutRecordDao;
import flow.CombinedFlow;
import app.flow.combine.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import java.util.List;
import app.flow.combine.ObservableFlow;
import flow.SharingPolicy;
import flowops.MappedFlow;
import app.context.AppHelpers;
import app.media.DateUtils;
import app.media.DayStats;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomSQLiteQuery;
import kotlinx.coroutines.CoroutineScope;
import app.shelflife.ColdFlow;
import app.stockin.state.AdGatedFlow;
import app.account2.IndexedSuspendFunction;

public final class StockOutSummaryViewModel extends ViewModel {
    public final StockRepository database;
    public final ObservableFlow weekFlow;
    /**
     * This is the only mutable source in this class. Changing it restarts both day queries through
     * flatMapLatest, and work for the previous day is dropped.
     */
    public final MutableStateFlow selectedDay;
    public final ObservableFlow selectedDayFlow;
    public final ObservableFlow summaryFlow;
    public final ObservableFlow dayTotals;
    public final ObservableFlow uiState;

    public StockOutSummaryViewModel(StockRepository database, SavedStateHandle savedStateHandle, EntitlementRepository commerceRepository, BannerAd adGateway) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(commerceRepository, "commerceRepository");
        Intrinsics.checkNotNullParameter(adGateway, "adGateway");
        this.database = database;
        this.savedStateHandle = savedStateHandle;

        // Despite its name, this field carries the banner Boolean that collector kind 3 reads, and
        // it starts as false until the gated flow emits.
        this.weekFlow = FlowUtils.stateIn(new AdGatedFlow(new K5.I_2(commerceRepository.getState()), adGateway, 1), ViewModelKt.getViewModelScope(this), new SharingPolicy(), Boolean.FALSE);

        Long selectedDayStart = (Long) savedStateHandle.get("selectedDayStart");
        // Without a saved "selectedDayStart", the screen opens on the start of today.
        this.selectedDay = FlowUtils.mutableStateOf(selectedDayStart != null ? selectedDayStart.longValue() : DateUtils.startOfToday());
        this.selectedDayFlow = new ObservableFlow(this.selectedDay);

        StockOutRecordDao stockOutRecordDao = database.stockOutRecordDao;
        // The query takes no arguments. The table list passed with it names stock_out_record as
        // the table whose changes make Room re-run the query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT createTime FROM stock_out_record", 0);
        ColdFlow recordDatesFlow = AppHelpers.createFlow(stockOutRecordDao.database, false, new String[]{"stock_out_record"}, new StockOutRecordCallable(stockOutRecordDao, query, 4));

        this.summaryFlow = FlowUtils.stateIn(new IndexedSuspendFunction(recordDatesFlow, 5), ViewModelKt.getViewModelScope(this), new SharingPolicy(), EmptySet.INSTANCE);

        // DayRecordsMapper kind 0 gives the day's records, with an empty list as the first value.
        // Kind 1 gives a count, which starts at 0.
        MappedFlow flatMappedDayStats = FlowUtils.flatMapLatest(this.selectedDay, new DayRecordsMapper(null, this, 0));
        CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(this);
        this.dayTotals = FlowUtils.stateIn(flatMappedDayStats, coroutineScope, new SharingPolicy(), EmptyList.INSTANCE);

        MappedFlow flatMappedDayTotals = FlowUtils.flatMapLatest(this.selectedDay, new DayRecordsMapper(null, this, 1));
        ObservableFlow dayCounts = FlowUtils.stateIn(flatMappedDayTotals, ViewModelKt.getViewModelScope(this), new SharingPolicy(), 0);
        RecordSummarizer combiner = new RecordSummarizer(3, null, 2);
        // DayStats(0, 0, 0) is the header value until the combined flow first emits.
        this.uiState = FlowUtils.stateIn(new CombinedFlow(this.dayTotals, dayCounts, combiner), ViewModelKt.getViewModelScope(this), new SharingPolicy(), new DayStats(0, 0, 0));
    }

    // The flows and members the records screen's Kotlin jobs read under their own names.
    public final SavedStateHandle savedStateHandle;

    /** The selected day's records (list and empty state). */
    public final StateFlow<List<Object>> getManualOnly() {
        // getManualOnly, getRecordIdState and getRecordIdFlow all return the same dayTotals flow,
        // only under different declared types.
        return (StateFlow<List<Object>>) (StateFlow) this.dayTotals;
    }

    public final StateFlow<List<Object>> getRecordIdState() {
        return getManualOnly();
    }

    /** The selected day's records as ObserveErrorJob watches them (a failed load would come as PagingState.Error). */
    public final StateFlow<Object> getRecordIdFlow() {
        return (StateFlow<Object>) (StateFlow) this.dayTotals;
    }

    /** The selected day's counts (header). */
    public final StateFlow<DayStats> getDaySummary() {
        return (StateFlow<DayStats>) (StateFlow) this.uiState;
    }

    /** The selected day start, again on each change. */
    public final StateFlow<Object> getSettingsRepository() {
        return (StateFlow<Object>) (StateFlow) this.selectedDayFlow;
    }

    /** Keeps the selected day in saved state, where the constructor reads it back after a restart. */
    public final void refreshSummary(Object dayStart) {
        // This writes saved state only, and selectedDay keeps its current value.
        this.savedStateHandle.set("selectedDayStart", dayStart);
    }
}
