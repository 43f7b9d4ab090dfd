/*
 * Holds the shelf-life screen's state as StateFlows started in viewModelScope. A Room query yields
 * unhandled record counts per expiry date. The grouping mode and the shown month feed the expiry
 * list, and the mode alone feeds the grouped counts, each through transformLatest so a newer input
 * cancels work still running for an older one. Each mutable flow has a read-only asStateFlow view
 * for observers. setDetailVisible and setGroupingMode are the shown writers, and both can clear
 * the selection set.
 */
package app.shelflife;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.account2.IndexedSuspendFunction;
import app.database.migration.StockLifeDaoImpl;
import app.database.migration.StockLifeQueryTask;
import app.media.DateUtils;
import app.media.SelectionState;
import app.stocktake2.StockOperations;
import app.stocktake2.StockQueries;
import app.sync.SyncStatusHolder;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

public final class ShelfLifeViewModel extends ViewModel {
    public boolean initialized;
    public final StockQueries queries;
    public final StockOperations stockOperations;
    public final StateFlow syncStatus;
    public final long todayMillis;
    public final MutableStateFlow<Long> monthMillisFlow;
    public final StateFlow<Long> monthMillis;
    public final MutableStateFlow<ShelfLifeMode> groupingMode;
    public final StateFlow<ShelfLifeMode> groupingModeFlow;
    public final StateFlow expiryStats;
    public final StateFlow expiryList;
    public final StateFlow groupedCounts;
    public final MutableStateFlow<Boolean> resetMonthFlag;
    public final StateFlow<Boolean> resetMonthFlagState;
    public final MutableStateFlow refreshTrigger;
    public final StateFlow refreshTriggerState;
    public final MutableStateFlow<Boolean> detailVisible;
    public final StateFlow<Boolean> detailVisibleState;
    public final StateFlow lifeSummary;
    public final SelectionState selectionState;
    /** Record ids picked in batch mode: the refresh trigger's set, which a mode change clears. */
    public final MutableStateFlow<java.util.Set<Long>> selectedIds;
    /** Set while a batch handle or restore runs, so a second tap starts nothing. */
    public boolean isProcessing;
    /** Set while a single row's handling runs. */
    public boolean detailLoaded;

    public ShelfLifeViewModel(StockQueries repository, StockQueries queries, StockQueries preferences, StockOperations stockOperations, SyncStatusHolder syncStatusProvider) {
        this.queries = queries;
        this.stockOperations = stockOperations;
        this.syncStatus = syncStatusProvider.syncState;
        // Computed once here and never updated, so today and the starting month stay fixed for as
        // long as this ViewModel lives.
        this.todayMillis = DateUtils.startOfToday();
        this.monthMillisFlow = StateFlowKt.MutableStateFlow(Long.valueOf(DateUtils.startOfMonth(this.todayMillis)));
        this.monthMillis = FlowKt.asStateFlow(this.monthMillisFlow);
        this.groupingMode = StateFlowKt.MutableStateFlow(ShelfLifeMode.BY_MONTH);
        this.groupingModeFlow = FlowKt.asStateFlow(this.groupingMode);

        // Unhandled record count per expiry date, skipping archived products
        StockLifeDaoImpl stockLifeDao = repository.database.stockLifeDao;
        // Counts, per expireDate, the records with no handledAt. The LEFT JOIN keeps records whose
        // barcode matches no product and drops only records whose product is archived. A date with
        // 3 records, 1 of them handled, yields 2; a fully handled date still appears, with 0. The
        // query takes no bind arguments, hence the 0.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(
                "SELECT r.expireDate AS expireDate, SUM(CASE WHEN r.handledAt IS NULL THEN 1 ELSE 0 END) AS unhandledCount FROM stock_life_record r LEFT JOIN product p ON p.barcode = r.barcode WHERE (p.barcode IS NULL OR p.archived = 0) GROUP BY r.expireDate", 0);
        // The table names passed along with the query are the two it reads, stock_life_record and
        // product.
        Flow expiryFlow = A.f_2.f(stockLifeDao.database, false, new String[]{"stock_life_record", "product"}, new StockLifeQueryTask(stockLifeDao, query, 16));
        IndexedSuspendFunction expirySource = new IndexedSuspendFunction(expiryFlow, 12);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        K5.Y_2 started = new K5.Y_2();
        java.util.Set emptyValue = l5.u_2.a;
        this.expiryStats = FlowKt.stateIn(expirySource, scope, started, emptyValue);

        ModeMonthLambda combineTransform = new ModeMonthLambda(3, null);
        // ModeMonthLambda combines the latest mode and month, FlatMapLatestLambda variant 0
        // receives each combination, and transformLatest drops an unfinished transform whenever
        // either input changes.
        Flow expiryListSource = FlowKt.transformLatest(new K5.E_2(this.groupingMode, this.monthMillisFlow, combineTransform), new FlatMapLatestLambda(null, this, 0));
        CoroutineScope listScope = ViewModelKt.getViewModelScope(this);
        K5.Y_2 listStarted = new K5.Y_2();
        List emptyList = CollectionsKt.emptyList();
        this.expiryList = FlowKt.stateIn(expiryListSource, listScope, listStarted, emptyList);
        // Grouped counts depend only on the mode, through FlatMapLatestLambda variant 1, and they
        // start from the same empty list as the expiry list.
        this.groupedCounts = FlowKt.stateIn(FlowKt.transformLatest(this.groupingMode, new FlatMapLatestLambda(null, this, 1)), ViewModelKt.getViewModelScope(this), new K5.Y_2(), emptyList);

        Boolean bool = Boolean.FALSE;
        this.resetMonthFlag = StateFlowKt.MutableStateFlow(bool);
        this.resetMonthFlagState = FlowKt.asStateFlow(this.resetMonthFlag);
        // refreshTrigger starts at the same value used as the expiry stats' initial value, and the
        // setters reset it to that value. selectedIds is this same flow, not a copy.
        this.refreshTrigger = StateFlowKt.MutableStateFlow(emptyValue);
        this.selectedIds = this.refreshTrigger;
        this.refreshTriggerState = FlowKt.asStateFlow(this.refreshTrigger);
        this.detailVisible = StateFlowKt.MutableStateFlow(bool);
        this.detailVisibleState = FlowKt.asStateFlow(this.detailVisible);
        IndexedSuspendFunction productGroups = preferences.getProductGroups();
        this.lifeSummary = FlowKt.stateIn(new MappedFlow(productGroups, 0), ViewModelKt.getViewModelScope(this), new K5.Y_2(), l5.t_2.a);
        this.selectionState = new SelectionState();
    }

    public final void setDetailVisible(boolean visible) {
        MutableStateFlow<Boolean> detailVisible = this.detailVisible;
        // Acts only on a real change, so repeating the current value neither re-emits nor clears
        // the selection. Hiding the detail resets the selection set.
        if (detailVisible.getValue().booleanValue() != visible) {
            detailVisible.setValue(Boolean.valueOf(visible));
            if (!visible) {
                this.refreshTrigger.setValue(l5.u_2.a);
            }
        }
    }

    public final void setGroupingMode(ShelfLifeMode mode) {
        MutableStateFlow<ShelfLifeMode> groupingMode = this.groupingMode;
        // A call with the current mode does nothing. A change clears the selection and hides the
        // detail. Switching to BY_MONTH also clears resetMonthFlag, which other modes leave as it
        // was.
        if (groupingMode.getValue() != mode) {
            groupingMode.setValue(mode);
            // A new mode resets the dependent view state
            this.refreshTrigger.setValue(l5.u_2.a);
            Boolean off = Boolean.FALSE;
            this.detailVisible.setValue(off);
            if (mode == ShelfLifeMode.BY_MONTH) {
                this.resetMonthFlag.setValue(off);
            }
        }
    }
}
