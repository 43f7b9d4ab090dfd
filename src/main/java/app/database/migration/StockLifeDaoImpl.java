/*
 * Gives coroutine access to stock_life_record: the constructor builds one insert adapter and the
 * shared statements. Each method wraps its work in a task object that CoroutinesRoom runs off the
 * caller's thread before resuming the continuation. Reads build a RoomSQLiteQuery, bind its
 * arguments, and pass StockLifeQueryTask a number that selects how rows are mapped. The write
 * passes true, so Room runs its task inside a transaction, while observeEarliestExpiries returns a
 * Flow instead of suspending.
 */
package app.database.migration;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import android.os.CancellationSignal;


import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

public final class StockLifeDaoImpl {
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter __insertAdapterOfStockLifeRecordEntity;
    public final StockSqlQueries updateLifeDatesStmt;
    public final StockSqlQueries updateLifeQuantityStmt;
    public final StockSqlQueries updateLifeBatchStmt;
    public final StockSqlQueries deleteLifeByIdStmt;
    public final StockSqlQueries deleteLifeByBarcodeStmt;
    public final StockSqlQueries updateLifeSyncResultStmt;
    public final StockSqlQueries markLifePendingStmt;
    public final StockSqlStatement firstExtraStatement;
    public final StockSqlStatement secondExtraStatement;

    public StockLifeDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.__insertAdapterOfStockLifeRecordEntity = new EntityInsertAdapter(database, 6, false);
        new EntityDeleteAdapter(database, 1);
        // Each number picks the SQL in StockSqlQueries.createQuery: 0 sets the dates, shelf life
        // and batch; 1 sets quantity; 2 sets batchNo; 3 and 4 delete by id or by barcode; 5
        // records the sync result by clientOpId; 6 marks a row PENDING.
        this.updateLifeDatesStmt = new StockSqlQueries(database, 0);
        this.updateLifeQuantityStmt = new StockSqlQueries(database, 1);
        this.updateLifeBatchStmt = new StockSqlQueries(database, 2);
        this.deleteLifeByIdStmt = new StockSqlQueries(database, 3);
        this.deleteLifeByBarcodeStmt = new StockSqlQueries(database, 4);
        this.updateLifeSyncResultStmt = new StockSqlQueries(database, 5);
        this.markLifePendingStmt = new StockSqlQueries(database, 6);
        this.firstExtraStatement = new StockSqlStatement(database, 28);
        this.secondExtraStatement = new StockSqlStatement(database, 29);
    }

    public final Object upsertAndReturnId(long recordId, long qtyDelta, String barcode, q5.c_2 continuation) {
        // The task receives barcode, qtyDelta and recordId in that order, which is not the
        // method's parameter order, plus the selector 1.
        StockInItemUpdateTask callable = new StockInItemUpdateTask(
                this,
                barcode,
                qtyDelta,
                recordId,
                1);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    public final Object findByRecordAndBarcode(long recordId, String barcode, q5.c_2 continuation) {
        // The two placeholders match the two binds below; rows come earliest expireDate first, and
        // rows with equal dates are ordered by id.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM stock_life_record WHERE recordId = ? AND barcode = ? ORDER BY expireDate ASC, id ASC", 2);
        _statement.bindLong(1, recordId);
        _statement.bindString(2, barcode);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        StockLifeQueryTask fetchTask = new StockLifeQueryTask(this, _statement, 11);
        // Passing false means no transaction, and the fresh CancellationSignal lets Room abort the
        // query if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, fetchTask, continuation);
    }

    public final Object findLifeById(long id, q5.c_2 continuation) {
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM stock_life_record WHERE id = ?", 1);
        _statement.bindLong(1, id);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        StockLifeQueryTask fetchTask = new StockLifeQueryTask(this, _statement, 9);
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, fetchTask, continuation);
    }

    /** Each product's earliest expiry among its shelf-life records not yet handled, again after each change of the table. */
    public final kotlinx.coroutines.flow.Flow observeEarliestExpiries() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT productId, MIN(expireDate) FROM stock_life_record WHERE handledAt IS NULL GROUP BY productId", 0);
        // Only stock_life_record is observed, so writes to other tables do not trigger a new
        // emission.
        return CoroutinesRoom.createFlow(database, false, new String[]{"stock_life_record"}, new StockLifeQueryTask(this, query, 4));
    }
}
