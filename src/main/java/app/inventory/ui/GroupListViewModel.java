/*
 * Exposes every product group, with a count of its products, as a state flow held in the view
 * model's scope. The flow is built from a query over three tables and is given those same table
 * names.
 */
package app.inventory.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import app.account2.IndexedSuspendFunction;
import androidx.room.RoomSQLiteQuery;
import app.context.AppHelpers;
import app.database.migration.ProductGroupDao;
import app.database.migration.ProductGroupQuery;
import app.flow.combine.CombineTransform;
import app.flow.combine.FlowUtils;
import app.flow.combine.ObservableFlow;
import app.stocktake2.StockOperations;
import app.stocktake2.StockQueries;
import flow.EmptyCertificates;

public final class GroupListViewModel extends ViewModel {
    public final StockOperations mainDispatcher;
    public final StockOperations ioDispatcher;
    public final StockQueries groupRepository;
    public final StockQueries productRepository;
    public final ObservableFlow groupItems;

    /**
     * stockQueries serves only to reach the group DAO; the other dependencies are just stored.
     */
    public GroupListViewModel(StockQueries stockQueries, StockOperations mainDispatcher, StockOperations ioDispatcher, StockQueries groupRepository, StockQueries productRepository) {
        this.mainDispatcher = mainDispatcher;
        this.ioDispatcher = ioDispatcher;
        this.groupRepository = groupRepository;
        this.productRepository = productRepository;
        ProductGroupDao dao = stockQueries.database.productGroupDao;
        // productCount counts a group's relations except those whose product is archived. A
        // relation whose product row is absent still counts, because NOT EXISTS is then true.
        // Groups sort by sortOrder, with ties broken by id. The query has no bind arguments, hence
        // the 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT g.id AS id, g.name AS name, g.sortOrder AS sortOrder, (SELECT COUNT(*) FROM product_group_relation r WHERE r.groupId = g.id AND NOT EXISTS (SELECT 1 FROM product p WHERE p.id = r.productId AND p.archived = 1)) AS productCount FROM product_group g ORDER BY g.sortOrder ASC, g.id ASC", 0);
        this.groupItems = FlowUtils.stateIn(new IndexedSuspendFunction(AppHelpers.createFlow((AppDatabase_Impl) dao.database, false, new String[]{"product_group_relation", "product", "product_group"}, new ProductGroupQuery(dao, query, 1)), 9), ViewModelKt.getViewModelScope(this), new CombineTransform(), EmptyCertificates.INSTANCE);
    }
}
