/*
 * Runs a three-parameter write on the stock life DAO, using updateLifeBatchStmt for variant 0 and
 * markLifePendingStmt for any other variant. Both branches bind firstValue as a string to
 * parameter 1 and the two longs to parameters 2 and 3, execute once inside a transaction and
 * return Unit.INSTANCE. The statement goes back to the DAO after the transaction ends, whether or
 * not the write succeeded.
 */
package app.database.migration;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds a string and two longs into one of two stock life DAO statements (picked by variant)
 * and runs it inside a transaction.
 */
public final class StockInItemUpdateTask implements Callable {
    /**
     * Only 0 is singled out; 1, 2 or -1 all select markLifePendingStmt.
     */
    public final int variant;
    public final StockLifeDaoImpl dao;
    public final String firstValue;
    public final long secondValue;
    public final long thirdValue;

    public StockInItemUpdateTask(StockLifeDaoImpl dao, String firstValue, long secondValue, long thirdValue,
            int variant) {
        this.variant = variant;
        this.dao = dao;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                StockLifeDaoImpl stockLifeDaoImpl = this.dao;
                final SharedSQLiteStatement updateLifeBatchStmt = stockLifeDaoImpl.updateLifeBatchStmt;
                RoomDatabase roomDatabase = stockLifeDaoImpl.database;
                final SupportSQLiteStatement acquire = updateLifeBatchStmt.acquire();
                // bindString gets no null check here, so firstValue must be non-null for either
                // branch.
                acquire.bindString(1, this.firstValue);
                acquire.bindLong(2, this.secondValue);
                acquire.bindLong(3, this.thirdValue);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.execute();
                        roomDatabase.setTransactionSuccessful();
                        // The return sits inside both try blocks, so endTransaction and then
                        // release still run before the value reaches the caller.
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    updateLifeBatchStmt.release(acquire);
                }
            // Same steps as case 0 on a different statement of the same DAO, so both branches
            // share one database and its transaction handling.
            default:
                StockLifeDaoImpl stockLifeDaoImpl2 = this.dao;
                final SharedSQLiteStatement markPendingStmt = stockLifeDaoImpl2.markLifePendingStmt;
                RoomDatabase roomDatabase2 = stockLifeDaoImpl2.database;
                final SupportSQLiteStatement acquire2 = markPendingStmt.acquire();
                acquire2.bindString(1, this.firstValue);
                acquire2.bindLong(2, this.secondValue);
                acquire2.bindLong(3, this.thirdValue);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        acquire2.execute();
                        roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    markPendingStmt.release(acquire2);
                }
        }
    }

}
