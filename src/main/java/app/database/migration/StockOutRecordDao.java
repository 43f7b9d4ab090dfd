package app.database.migration;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

/**
 * stock_out_record DAO: its insert adapter (kind 8) and the record statements of StockSqlQueries
 * (9 mark synced by clientOpId, 10 set status by clientOpId, 11 full update, 12 totals,
 * 13 remark, 14 delete by id).
 */
public final class StockOutRecordDao {
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final StockSqlQueries deleteAdapter;
    public final StockSqlQueries updateAdapter;
    public final StockSqlQueries recordUpdateAdapter;
    public final StockSqlQueries updateStatusStatement;
    public final StockSqlQueries markSyncedAdapter;
    public final StockSqlQueries resetAdapter;

    public StockOutRecordDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 8, false);
        this.deleteAdapter = new StockSqlQueries(database, 9);
        this.updateAdapter = new StockSqlQueries(database, 10);
        this.recordUpdateAdapter = new StockSqlQueries(database, 11);
        this.updateStatusStatement = new StockSqlQueries(database, 12);
        this.markSyncedAdapter = new StockSqlQueries(database, 13);
        this.resetAdapter = new StockSqlQueries(database, 14);
    }
}
