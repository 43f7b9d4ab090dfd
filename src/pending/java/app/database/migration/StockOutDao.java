package app.database.migration;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

/**
 * stock_out_item DAO: its insert adapter (kind 7), delete adapter (kind 2) and the two single-id statements of
 * StockSqlQueries (7: delete an item by id, 8: delete the items of a record).
 */
public final class StockOutDao {
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityDeleteAdapter deleteAdapter;
    public final StockSqlQueries updateSyncStmt;
    public final StockSqlQueries deleteStmt;

    public StockOutDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 7, false);
        this.deleteAdapter = new EntityDeleteAdapter(database, 2);
        this.updateSyncStmt = new StockSqlQueries(database, 7);
        this.deleteStmt = new StockSqlQueries(database, 8);
    }
}
