/*
 * Runs the stock-in record DAO's itemDeleteAdapter statement once per call. Commit and release
 * follow the same order as the other tasks here: endTransaction runs first, then release, each in
 * its own finally.
 */
package app.database.migration;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds five values plus the "SYNCED" status into a stock-in record statement and runs it
 * inside a transaction.
 */
public final class MarkRecordSyncedTask implements Callable {
    public final StockInRecordDao dao;
    public final long firstValue;
    public final long secondValue;
    public final Long thirdValue;
    public final long fourthValue;
    /**
     * Bound at position 6, after the fixed status at 5. No field supplies position 5.
     */
    public final long sixthValue;

    public MarkRecordSyncedTask(StockInRecordDao dao, long firstValue, long secondValue, Long thirdValue,
            long fourthValue, long sixthValue) {
        this.dao = dao;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.sixthValue = sixthValue;
    }

    @Override
    public final Object call() {
        final SharedSQLiteStatement statement = this.dao.itemDeleteAdapter;
        RoomDatabase roomDatabase = this.dao.database;
        final SupportSQLiteStatement acquire = statement.acquire();
        acquire.bindLong(1, this.firstValue);
        acquire.bindLong(2, this.secondValue);
        // A null thirdValue binds SQL NULL at position 3; otherwise it is unboxed, so 42L binds
        // 42.
        if (this.thirdValue == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindLong(3, this.thirdValue);
        }
        acquire.bindLong(4, this.fourthValue);
        // The status is fixed here, so every row this statement writes gets "SYNCED" at parameter
        // 5, whatever the caller passes.
        acquire.bindString(5, "SYNCED");
        acquire.bindLong(6, this.sixthValue);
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
            statement.release(acquire);
        }
    }

}
