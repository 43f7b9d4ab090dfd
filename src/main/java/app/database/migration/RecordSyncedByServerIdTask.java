/*
 * Records a sync result through either the stock-in DAO's recordDeleteAdapter (variant 0) or the
 * stock-out DAO's deleteAdapter (any other variant). Each branch binds firstValue, the literal
 * "SYNCED", thirdValue and fourthValue to parameters 1 to 4, executes once in a transaction and
 * returns Unit.INSTANCE. The DAO arrives as Object, so its runtime type must match the variant, or
 * the cast throws before any statement is acquired.
 */
package app.database.migration;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds a nullable long, the "SYNCED" status, a long and a string into a statement and runs it
 * inside a transaction: variant 0 on the stock-in record DAO, any other variant on the
 * stock-out record DAO.
 */
public final class RecordSyncedByServerIdTask implements Callable {
    public final int variant;
    public final Object dao;
    public final Long firstValue;
    /**
     * Bound at parameter 3. Parameter 2 is the fixed status, which is why no field fills that
     * slot.
     */
    public final long thirdValue;
    /**
     * Bound with bindString and no null branch, unlike firstValue, so callers supply a value.
     */
    public final String fourthValue;

    public RecordSyncedByServerIdTask(Object dao, Long firstValue, long thirdValue, String fourthValue, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.firstValue = firstValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                StockInRecordDao stockInRecordDao = (StockInRecordDao) this.dao;
                final SharedSQLiteStatement recordDeleteAdapter = stockInRecordDao.recordDeleteAdapter;
                RoomDatabase roomDatabase = stockInRecordDao.database;
                final SupportSQLiteStatement acquire = recordDeleteAdapter.acquire();
                // A null firstValue binds SQL NULL at parameter 1; a value such as 1234L is
                // unboxed and bound as 1234.
                Long l = this.firstValue;
                if (l == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindLong(1, l);
                }
                // Fixed status: every call writes "SYNCED" at parameter 2, regardless of caller
                // input.
                acquire.bindString(2, "SYNCED");
                acquire.bindLong(3, this.thirdValue);
                acquire.bindString(4, this.fourthValue);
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
                    // Released after endTransaction, so the statement is free for the next caller
                    // even when execute or the commit throws.
                    recordDeleteAdapter.release(acquire);
                }
            default:
                StockOutRecordDao stockOutRecordDao = (StockOutRecordDao) this.dao;
                final SharedSQLiteStatement deleteAdapter = stockOutRecordDao.deleteAdapter;
                RoomDatabase roomDatabase2 = stockOutRecordDao.database;
                final SupportSQLiteStatement acquire2 = deleteAdapter.acquire();
                Long l2 = this.firstValue;
                if (l2 == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindLong(1, l2);
                }
                acquire2.bindString(2, "SYNCED");
                acquire2.bindLong(3, this.thirdValue);
                acquire2.bindString(4, this.fourthValue);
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
                    deleteAdapter.release(acquire2);
                }
        }
    }

}
