/*
 * Holds the records screen's state as streams driven by one selected day: that day's records and
 * the totals derived from them. A separate stream holds the set of days that have any record at
 * all. The selected day is restored from the saved state key selectedDayStart when present, and
 * otherwise starts at the start of today.
 */
package app.allrecords;

import K5.E_2;
import K5.I_2;
import K5.N_2;
import K5.Y_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.room.RoomSQLiteQuery;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.account2.IndexedSuspendFunction;
import app.context.AppHelpers;
import app.database.migration.StockInRecordDao;
import app.database.migration.StockInRecordQueryTask;
import app.media.DateUtils;
import app.media.DayStats;
import app.media.RequestMonitor;
import app.shelflife.ColdFlow;
import app.stockin.state.DayRangeFlowA;
import app.stockin.state.DayRangeFlowB;
import app.stockin.state.RecordSummarizer;
import app.stocktake2.StockQueries;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class AllRecordsViewModel extends ViewModel {
    public final StockQueries repository;
    public final MutableStateFlow selectedDay;
    public final I_2 selectedDayState;
    public final I_2 daysWithData;
    public final I_2 dayRecords;
    public final RequestMonitor placeholder;
    public final I_2 totalSummary;

    public AllRecordsViewModel(StockQueries dayRangeSourceA, StockQueries recordSource, StockQueries dayRangeSourceB, StockQueries repository, SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = repository;
        Long savedDayStart = (Long) savedStateHandle.get("selectedDayStart");
        this.selectedDay = N_2.b(savedDayStart != null ? savedDayStart.longValue() : DateUtils.startOfToday());
        this.selectedDayState = new I_2(this.selectedDay);
        StockInRecordDao dao = recordSource.database.stockInRecordDao;
        // The query takes no arguments and reads createTime from every row, so the days-with-data
        // stream covers the whole table, not just the selected day.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT createTime FROM stock_in_record", 0);
        ColdFlow createTimeFlow = AppHelpers.createFlow(dao.database, false, new String[]{"stock_in_record"}, new StockInRecordQueryTask(dao, query, 4));
        this.daysWithData = N_2.o(new IndexedSuspendFunction(createTimeFlow, 2), ViewModelKt.getViewModelScope(this), new Y_2(), EmptySet.INSTANCE);
        // Both per-day streams are built from selectedDay, so changing it re-runs the day-range
        // queries. An empty list is the initial value.
        this.dayRecords = N_2.o(N_2.p(this.selectedDay, new DayRangeFlowA(null, dayRangeSourceA, 1)), ViewModelKt.getViewModelScope(this), new Y_2(), EmptyList.INSTANCE);
        this.placeholder = new RequestMonitor(0);
        // Totals combine the record list with a second per-day stream whose initial value is 0.
        // The totals start as DayStats(0, 0, 0).
        this.totalSummary = N_2.o(new E_2(this.dayRecords, N_2.o(N_2.p(this.selectedDay, new DayRangeFlowB(null, dayRangeSourceB, 1)), ViewModelKt.getViewModelScope(this), new Y_2(), 0), new RecordSummarizer(3, null, 3)), ViewModelKt.getViewModelScope(this), new Y_2(), new DayStats(0, 0, 0));
    }

}
