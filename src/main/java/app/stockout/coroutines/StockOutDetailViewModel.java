/*
 * Builds three observable streams from the recordId saved in its SavedStateHandle: the
 * stock_out_record row with that id, the stock-out items of that record from StockRepository, and
 * product groups from StockQueries. Each stream is passed through K5.N_2.o together with this
 * ViewModel's viewModelScope.
 */
package app.stockout.coroutines;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import app.account2.IndexedSuspendFunction;
import app.account2.StockRepository;
import app.database.migration.StockOutRecordCallable;
import app.database.migration.StockOutRecordDao;
import app.shelflife.ColdFlow;
import app.stocktake2.StockQueries;

public final class StockOutDetailViewModel extends ViewModel {
    public final K5.I_2 recordFlow;
    public final K5.I_2 itemsFlow;
    public final K5.I_2 summaryFlow;
    public StockOutDetailViewModel(SavedStateHandle savedStateHandle, StockRepository stockRepository, StockQueries stockQueries) {
        super();
        if (savedStateHandle == null) throw new NullPointerException("savedStateHandle");
        long recordId;
        {
            // A missing recordId throws IllegalStateException; a value that is not a Number throws
            // ClassCastException, while Integer and Long both work through longValue.
            Object recordIdValue = savedStateHandle.get("recordId");
            if (recordIdValue == null) throw new IllegalStateException("recordId 不能为空");
            else recordId = ((Number) recordIdValue).longValue();
        }
        StockOutRecordDao recordDao = stockRepository.stockOutRecordDao;
        // The SQL has one placeholder, so the query is acquired with one argument slot and bound
        // at index 1.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM stock_out_record WHERE id = ?", 1);
        query.bindLong(1, recordId);
        // The table-name array lists stock_out_record, the one table the query reads.
        ColdFlow recordsFlow = A.f_2.f(recordDao.database, false, new String[]{"stock_out_record"}, new StockOutRecordCallable(recordDao, query, 1));
        // recordFlow passes null as the last argument, while the two list streams pass l5.s_2.a.
        this.recordFlow = K5.N_2.o(new IndexedSuspendFunction(recordsFlow, 6), ViewModelKt.getViewModelScope(this), new K5.Y_2(), null);
        kotlinx.coroutines.flow.Flow itemsFlow = stockRepository.observeStockOutItems(recordId);
        this.itemsFlow = K5.N_2.o(itemsFlow, ViewModelKt.getViewModelScope(this), new K5.Y_2(), l5.s_2.a);
        // Unlike the other two streams, this one does not depend on recordId.
        this.summaryFlow = K5.N_2.o(stockQueries.observeProductGroups(), ViewModelKt.getViewModelScope(this), new K5.Y_2(), l5.s_2.a);
    }
}
