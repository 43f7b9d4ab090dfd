/*
 * Exposes the archived products, newest update first, as state held in the view model's scope. A
 * Room query on the product table becomes a flow, which is combined with the DAO's relations flow
 * through a StocktakeRowsMapper. stateIn shares the result, so collectors read the latest combined
 * value, starting from null.
 */
package app.inventory.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.database.migration.ProductDao;
import app.database.migration.ProductQueryTask;
import app.context.AppHelpers;
import app.flow.combine.CombineFlow;
import app.flow.combine.FlowUtils;
import app.flow.combine.ObservableFlow;
import app.flow.combine.SharingPolicy;
import app.shelflife.ColdFlow;
import app.stocktake.StocktakeRowsMapper;
import app.stocktake2.StockQueries;
import androidx.room.RoomSQLiteQuery;

public final class ArchivedProductsViewModel extends ViewModel {
    public final StockQueries repository;
    public final ObservableFlow productsState;

    public ArchivedProductsViewModel(StockQueries queries, StockQueries repository) {
        this.repository = repository;
        // The DAO comes from the first argument; the second is only stored.
        ProductDao productDao = queries.database.productDao;
        // Zero bind arguments, since the query has no placeholders; archived = 1 keeps only
        // archived rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM product WHERE archived = 1 ORDER BY updateTime DESC", 0);
        ColdFlow flowA = AppHelpers.createCallableFlow(productDao.database, false, new String[]{"product"}, new ProductQueryTask(productDao, query, 1));
        kotlinx.coroutines.flow.Flow relations = productDao.observeRelations();
        StocktakeRowsMapper mapper = new StocktakeRowsMapper(3, null, 2);
        this.productsState = FlowUtils.stateIn(new CombineFlow(flowA, relations, mapper), ViewModelKt.getViewModelScope(this), new SharingPolicy(), null);
    }
}
