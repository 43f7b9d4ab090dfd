/*
 * Runs the stock life DAO's secondExtraStatement once as a Callable and binds the five values
 * captured at construction to positions 1 to 5. The first three positions accept null and bind SQL
 * NULL in that case; the last two are plain longs. The write runs in a transaction that commits
 * only when execute returns, and the statement is released afterwards in every case.
 */
package app.database.migration;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds a nullable long, two nullable strings and two longs into one of the stock life DAO's
 * statements and runs it inside a transaction.
 */
public final class ItemDeleteTask implements Callable {
    public final StockLifeDaoImpl dao;
    public final Long firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final long fourthValue;
    public final long fifthValue;

    public ItemDeleteTask(StockLifeDaoImpl dao, Long firstValue, String secondValue, String thirdValue,
            long fourthValue, long fifthValue) {
        this.dao = dao;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }

    @Override
    public final Object call() {
        StockLifeDaoImpl stockLifeDaoImpl = this.dao;
        final SharedSQLiteStatement deleteSystemIdStmt = stockLifeDaoImpl.secondExtraStatement;
        RoomDatabase roomDatabase = stockLifeDaoImpl.database;
        // Acquiring before the try means a failure inside acquire leaves nothing to release. Once
        // acquired, the outer finally always returns the statement.
        final SupportSQLiteStatement acquire = deleteSystemIdStmt.acquire();
        Long l = this.firstValue;
        if (l == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, l);
        }
        String str = this.secondValue;
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        String str2 = this.thirdValue;
        if (str2 == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str2);
        }
        // Positions 4 and 5 have no null path because their fields are primitive long.
        acquire.bindLong(4, this.fourthValue);
        acquire.bindLong(5, this.fifthValue);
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
            deleteSystemIdStmt.release(acquire);
        }
    }

}
