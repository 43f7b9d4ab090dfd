/*
 * Holds the state for the stock-in check list. It loads items either for one record or for every
 * record created within one day. It keeps the selected keys, a pending undo item and a search
 * keyword as state flows, and derives one uiState flow from those three plus the records. The item
 * source is chosen once, from the saved-state arguments. Both derived flows live in the view
 * model's scope and start from an empty list and an empty CheckUiState.
 */
package app.stockin.state;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import app.account2.StockRepository;
import app.database.migration.StockInItemDao;
import app.database.migration.StockInItemQuery;
import app.media.ExtractorFunction;
import app.shelflife.StocktakeListLambda;
import app.stocktake2.StockQueries;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;

public final class StockInItemViewModel extends ViewModel {
    public final K5.I_2 records;
    public final kotlinx.coroutines.flow.MutableStateFlow selectedIds;
    public final kotlinx.coroutines.flow.MutableStateFlow selectedItem;
    public final kotlinx.coroutines.flow.MutableStateFlow keyword;
    public final K5.I_2 uiState;

    public StockInItemViewModel(androidx.lifecycle.SavedStateHandle savedStateHandle, StockQueries stockQueries) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        // A missing or non-positive recordId is treated as absent.
        Long l = (Long) savedStateHandle.get("recordId");
        if (l == null || l.longValue() <= 0) {
            l = null;
        }
        Long l2 = (Long) savedStateHandle.get("checkDayStart");
        Number valueOf = (l2 == null || l2.longValue() <= 0) ? null : l2;
        kotlinx.coroutines.flow.Flow itemsFlow;
        // recordId wins when both arguments are given; checkDayStart is used only without it.
        if (l != null) {
            itemsFlow = stockQueries.observeItemsForRecord(l.longValue());
        } else {
            if (valueOf == null) {
                // With neither argument usable, construction fails at once.
                throw new IllegalArgumentException("recordId 与 checkDayStart 必须传其一");
            }
            long dayStart = valueOf.longValue();
            StockRepository repository = stockQueries.database;
            StockInItemDao dao = repository.stockInItemDao;
            // Selects items whose parent record falls in the half-open window [start, end) and
            // lists them in ascending item id order.
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT i.* FROM stock_in_item i INNER JOIN stock_in_record r ON i.recordId = r.id WHERE r.createTime >= ? AND r.createTime < ? ORDER BY i.id ASC", 2);
            query.bindLong(1, dayStart);
            // end of the day: one day after its start
            query.bindLong(2, 86400000L + dayStart);
            itemsFlow = repository.mapFlow(A.f_2.f((AppDatabase_Impl) dao.database, false, new String[]{"stock_in_item", "stock_in_record"},
                    new StockInItemQuery(dao, query, 5)), new ExtractorFunction(15));
        }
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        K5.Y_2 started = new K5.Y_2();
        l5.s_2 emptyList = l5.s_2.a;
        K5.I_2 recordsFlow = K5.N_2.o(itemsFlow, scope, started, emptyList);
        this.records = recordsFlow;
        // The selection starts as an empty insertion-ordered set. CheckClickListener replaces the
        // set with a copy rather than changing it in place.
        this.selectedIds = K5.N_2.b(new LinkedHashSet<>());
        this.selectedItem = K5.N_2.b(null);
        this.keyword = K5.N_2.b("");
        // These two names point to the same flow objects as selectedIds and selectedItem, not to
        // copies, so a write through either name is seen through both.
        this.checkedKeys = this.selectedIds;
        this.undoTarget = this.selectedItem;
        StocktakeListLambda stocktakeListLambda = new StocktakeListLambda(5, null, 1);
        // uiState is built from records, selectedIds, selectedItem and keyword together with
        // StocktakeListLambda. It holds an empty CheckUiState until the first value is produced.
        this.uiState = K5.N_2.o(new K5.D_2(new kotlinx.coroutines.flow.Flow[]{recordsFlow, this.selectedIds, this.selectedItem, this.keyword}, stocktakeListLambda), ViewModelKt.getViewModelScope(this), new K5.Y_2(), new CheckUiState(emptyList, 0, 0, null));
    }

    /** selectedIds and selectedItem under the names the check list's row toggle (ActionDispatcher kind 5) reads. */
    public final kotlinx.coroutines.flow.MutableStateFlow checkedKeys;
    public final kotlinx.coroutines.flow.MutableStateFlow undoTarget;
}
