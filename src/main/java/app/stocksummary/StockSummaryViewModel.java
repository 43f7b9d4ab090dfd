/*
 * Supplies the stock summary screen with per-barcode totals for one day, for either stock-in or
 * stock-out, filtered and sorted on demand. The constructor reads the mode and day from saved
 * state, picks the matching Room query and combines its results with the product tables into one
 * shared state flow. That flow is combined again with the sort order and search query flows, whose
 * writable sides the screen updates, to produce uiState. Both shared flows live in the view model
 * scope and start from an empty list.
 */
package app.stocksummary;

import app.account2.LifeRecordRowsBuilder;
import app.account2.StockRepository;

import app.context.AppHelpers;

import app.media.DateUtils;

import app.shelflife.ColdFlow;

import app.inventory.ui.ProductFilterCoroutine;

import kotlinx.coroutines.flow.Flow;
import app.flow.combine.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow.combine.ObservableFlow;
import flow.SharingPolicy;

import app.database.migration.StockInItemDao;
import app.database.migration.StockInItemQuery;
import app.database.migration.StockOutDao;
import app.database.migration.StockQueryCallable;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomSQLiteQuery;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import errors.IllegalPresetException;

import java.util.Iterator;

public final class StockSummaryViewModel extends ViewModel {
    public final MutableStateFlow mutableSearchQuery;
    public final MutableStateFlow mutableSortOrder;
    public final StockMode mode;
    public final long dayStart;
    public final StockRepository repository;
    public final ObservableFlow sortOrder;
    public final ObservableFlow uiState;

    public StockSummaryViewModel(SavedStateHandle savedStateHandle, StockRepository repository) {
        Flow coldFlowCreateCallableFlow$default;
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = repository;
        // The mode arrives as a string key and is matched against each StockMode's value.
        String str = (String) savedStateHandle.get("mode");
        StockMode.companion.getClass();
        // Unknown or missing mode keys fall back to IN
        Iterator it = StockMode.entries.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((StockMode) next).value, str)) {
                obj = next;
                break;
            }
        }
        StockMode stockMode = (StockMode) obj;
        this.mode = stockMode == null ? StockMode.IN : stockMode;
        Long l = (Long) savedStateHandle.get("dayStart");
        // A given timestamp is moved back to its day start, so a mid-afternoon value selects that
        // whole day; with no timestamp, today is used.
        this.dayStart = l != null ? DateUtils.startOfDay(l.longValue()) : DateUtils.startOfToday();
        StockRepository stockRepository = this.repository;
        // Ordinal 0 runs the stock-in query, 1 the stock-out query, and any other ordinal throws
        // IllegalPresetException.
        int i = this.mode.ordinal();
        // Totals per barcode for records created within the selected day
        if (i == 0) {
            StockInItemDao stockInItemDao = stockRepository.stockInItemDao;
            final long j = this.dayStart;
            // COALESCE makes each group report 0 instead of null, and lastTime keeps the latest
            // item creation time per barcode.
            final RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT i.barcode AS barcode, COALESCE(SUM(i.quantity), 0) AS quantity, MAX(i.createTime) AS lastTime FROM stock_in_item i INNER JOIN stock_in_record r ON i.recordId = r.id WHERE r.createTime >= ? AND r.createTime < ? GROUP BY i.barcode", 2);
            roomSqlQueryAcquire.bindLong(1, j);
            // The window is half-open: from dayStart up to dayStart + 86,400,000 ms, exactly 24
            // hours, so a record stamped at the next midnight belongs to the next day.
            roomSqlQueryAcquire.bindLong(2, 86400000L + j);
            StockInItemQuery stockInItemQuery = new StockInItemQuery(stockInItemDao, roomSqlQueryAcquire, 7);
            String[] strArr = {"stock_in_item", "stock_in_record"};
            AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) stockInItemDao.database;
            // Room re-runs the query and emits again whenever either listed table changes; false
            // means it does not run in a transaction.
            coldFlowCreateCallableFlow$default = androidx.room.CoroutinesRoom.createFlow(appDatabase_Impl, false, strArr, stockInItemQuery);
        } else if (i != 1) {
            throw new IllegalPresetException();
        } else {
            StockOutDao stockOutDao = stockRepository.stockOutDao;
            final long j2 = this.dayStart;
            final RoomSQLiteQuery roomSqlQueryAcquire2 = RoomSQLiteQuery.acquire("SELECT i.barcode AS barcode, COALESCE(SUM(i.quantity), 0) AS quantity, MAX(i.createTime) AS lastTime FROM stock_out_item i INNER JOIN stock_out_record r ON i.recordId = r.id WHERE r.createTime >= ? AND r.createTime < ? GROUP BY i.barcode", 2);
            roomSqlQueryAcquire2.bindLong(1, j2);
            // Uses the same 24-hour window as the stock-in branch, applied to the stock-out
            // tables.
            roomSqlQueryAcquire2.bindLong(2, 86400000L + j2);
            StockQueryCallable stockQueryCallable = new StockQueryCallable(stockOutDao, roomSqlQueryAcquire2, 6);
            String[] strArr2 = {"stock_out_item", "stock_out_record"};
            AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) stockOutDao.database;
            coldFlowCreateCallableFlow$default = androidx.room.CoroutinesRoom.createFlow(appDatabase_Impl2, false, strArr2, stockQueryCallable);
        }
        // Emits whenever the day's totals, the products or the product relations change, and
        // LifeRecordRowsBuilder merges the latest value of all three.
        Flow coldFlowCombine = FlowUtils.combine(coldFlowCreateCallableFlow$default, stockRepository.productDao.observeAll(), stockRepository.productDao.observeRelations(), new LifeRecordRowsBuilder(4, null, 0));
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        SharingPolicy sharingStrategy = new SharingPolicy();
        Object emptyCoroutineContext = java.util.Collections.emptyList();
        // Shared in viewModelScope with an empty list as its starting value, so the screen shows
        // no rows until the first query returns.
        ObservableFlow stateFlowInternalStateIn = FlowUtils.stateIn(coldFlowCombine, viewModelScope, sharingStrategy, emptyCoroutineContext);
        // Sorting starts at RECENT; mutableSortOrder is the writable side and sortOrder the
        // read-only view of the same flow.
        MutableStateFlow mutableStateFlow = FlowUtils.createMutable(SortOrder.RECENT);
        this.mutableSortOrder = mutableStateFlow;
        this.sortOrder = new ObservableFlow(mutableStateFlow);
        // Search starts empty, so the first filtered list uses no search text.
        MutableStateFlow mutableStateFlow2 = FlowUtils.createMutable("");
        this.mutableSearchQuery = mutableStateFlow2;
        // Recomputed whenever the merged rows, the sort order or the search text changes.
        Flow coldFlowCombine2 = FlowUtils.combine(stateFlowInternalStateIn, mutableStateFlow, mutableStateFlow2, new ProductFilterCoroutine(4, null, 4));
        // uiState also starts from an empty list and is shared for as long as the view model scope
        // lives.
        this.uiState = FlowUtils.stateIn(coldFlowCombine2, ViewModelKt.getViewModelScope(this), new SharingPolicy(), emptyCoroutineContext);
    }
}
