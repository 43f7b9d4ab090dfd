/*
 * Writes one row through the stock life DAO's updateLifeDatesStmt as a Callable, using the seven
 * values captured at construction. call() binds them by position 1 to 7, executes the statement
 * inside a transaction and returns Unit.INSTANCE. The statement goes back to the DAO in the outer
 * finally whether or not the write succeeds.
 */
package app.database.migration;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds seven values into one of the stock life DAO's statements and runs it inside a
 * transaction.
 */
public final class InsertRecordTask implements Callable {
    public final StockLifeDaoImpl dao;
    public final Long firstValue;
    public final long secondValue;
    public final int thirdValue;
    public final String fourthValue;
    public final String fifthValue;
    public final long sixthValue;
    public final long seventhValue;

    public InsertRecordTask(StockLifeDaoImpl dao, Long firstValue, long secondValue, int thirdValue,
            String fourthValue, String fifthValue, long sixthValue, long seventhValue) {
        this.dao = dao;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
    }

    @Override
    public final Object call() {
        StockLifeDaoImpl stockLifeDaoImpl = this.dao;
        final SharedSQLiteStatement updateLifeRecordStmt = stockLifeDaoImpl.updateLifeDatesStmt;
        RoomDatabase roomDatabase = stockLifeDaoImpl.database;
        final SupportSQLiteStatement acquire = updateLifeRecordStmt.acquire();
        // Only position 1 is nullable here: a null firstValue binds SQL NULL, otherwise the Long
        // is unboxed and bound.
        Long l = this.firstValue;
        if (l == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, l);
        }
        acquire.bindLong(2, this.secondValue);
        // thirdValue is an int that bindLong widens to long, so 5 is bound as 5L.
        acquire.bindLong(3, this.thirdValue);
        // Positions 4 and 5 take strings with no null branch, so callers pass non-null values for
        // both.
        acquire.bindString(4, this.fourthValue);
        acquire.bindString(5, this.fifthValue);
        acquire.bindLong(6, this.sixthValue);
        acquire.bindLong(7, this.seventhValue);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.execute();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            updateLifeRecordStmt.release(acquire);
        }
    }

}
