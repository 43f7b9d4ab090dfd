/*
 * Executes a four-parameter write as a Callable for either the stock-in or the stock-out record
 * DAO, chosen by variant. Both branches bind firstValue through fourthValue to parameters 1 to 4
 * in the same order. They differ only in which DAO's statement and database they use. The
 * statement runs in a transaction that commits only after execute returns, and it is released back
 * to its DAO afterwards.
 */
package app.database.migration;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds two ints and two longs into a statement and runs it inside a transaction:
 * variant 0 on the stock-in record DAO, any other variant on the stock-out record DAO.
 */
public final class RecordStatusUpdateTask implements Callable {
    public final int variant;
    /**
     * Held as Object and cast in each branch: variant 0 needs a StockInRecordDao and every other
     * variant a StockOutRecordDao, otherwise the cast throws ClassCastException.
     */
    public final Object dao;
    public final int firstValue;
    public final int secondValue;
    public final long thirdValue;
    public final long fourthValue;

    public RecordStatusUpdateTask(Object dao, int firstValue, int secondValue, long thirdValue, long fourthValue,
            int variant) {
        this.variant = variant;
        this.dao = dao;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                StockInRecordDao stockInRecordDao = (StockInRecordDao) this.dao;
                final SharedSQLiteStatement itemUpdateAdapter = stockInRecordDao.itemUpdateAdapter;
                RoomDatabase roomDatabase = stockInRecordDao.database;
                final SupportSQLiteStatement acquire = itemUpdateAdapter.acquire();
                // The two int fields are widened to long for binding, so a firstValue of 2 binds
                // as 2L at parameter 1.
                acquire.bindLong(1, this.firstValue);
                acquire.bindLong(2, this.secondValue);
                acquire.bindLong(3, this.thirdValue);
                acquire.bindLong(4, this.fourthValue);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.execute();
                        roomDatabase.setTransactionSuccessful();
                        // Returns Unit.INSTANCE rather than a row count, so callers cannot tell
                        // from the result whether any row matched.
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    itemUpdateAdapter.release(acquire);
                }
            // Any variant other than 0 lands here, with binding identical to the case above.
            default:
                StockOutRecordDao stockOutRecordDao = (StockOutRecordDao) this.dao;
                final SharedSQLiteStatement updateStatusStatement = stockOutRecordDao.updateStatusStatement;
                RoomDatabase roomDatabase2 = stockOutRecordDao.database;
                final SupportSQLiteStatement acquire2 = updateStatusStatement.acquire();
                acquire2.bindLong(1, this.firstValue);
                acquire2.bindLong(2, this.secondValue);
                acquire2.bindLong(3, this.thirdValue);
                acquire2.bindLong(4, this.fourthValue);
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
                    updateStatusStatement.release(acquire2);
                }
        }
    }

}
