/*
 * Executes the stock life DAO's firstExtraStatement once with fifteen parameters: fourteen values
 * captured at construction plus the literal "SYNCED" at parameter 13. call() binds them strictly
 * by position and uses bindNull for the four nullable fields. It then runs the statement inside a
 * transaction and returns Unit.INSTANCE. The field names follow parameter positions, which is why
 * there is no thirteenthValue.
 */
package app.database.migration;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds fourteen values plus the "SYNCED" status (at position 13) into one of the stock life
 * DAO's statements and runs it inside a transaction.
 */
public final class StockInItemInsertTask implements Callable {
    public final StockLifeDaoImpl dao;
    public final Long firstValue;
    public final long secondValue;
    public final int thirdValue;
    public final String fourthValue;
    public final String fifthValue;
    public final int sixthValue;
    public final String seventhValue;
    public final Long eighthValue;
    public final String ninthValue;
    public final String tenthValue;
    public final long eleventhValue;
    public final long twelfthValue;
    /**
     * Maps to parameter 14, and fifteenthValue to 15. Any change to the statement's parameter list
     * must shift these binds to match.
     */
    public final long fourteenthValue;
    public final long fifteenthValue;

    public StockInItemInsertTask(StockLifeDaoImpl dao, Long firstValue, long secondValue, int thirdValue,
            String fourthValue, String fifthValue, int sixthValue, String seventhValue, Long eighthValue,
            String ninthValue, String tenthValue, long eleventhValue, long twelfthValue, long fourteenthValue,
            long fifteenthValue) {
        this.dao = dao;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
        this.eighthValue = eighthValue;
        this.ninthValue = ninthValue;
        this.tenthValue = tenthValue;
        this.eleventhValue = eleventhValue;
        this.twelfthValue = twelfthValue;
        this.fourteenthValue = fourteenthValue;
        this.fifteenthValue = fifteenthValue;
    }

    @Override
    public final Object call() {
        StockLifeDaoImpl stockLifeDaoImpl = this.dao;
        final SharedSQLiteStatement deleteSystemIdGenStmt = stockLifeDaoImpl.firstExtraStatement;
        RoomDatabase roomDatabase = stockLifeDaoImpl.database;
        final SupportSQLiteStatement acquire = deleteSystemIdGenStmt.acquire();
        // Positions 1 and 8 are nullable Longs: null binds SQL NULL, otherwise the value is
        // unboxed, so 7L binds 7.
        Long l = this.firstValue;
        if (l == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, l);
        }
        acquire.bindLong(2, this.secondValue);
        // The int fields at positions 3 and 6 are widened to long by bindLong.
        acquire.bindLong(3, this.thirdValue);
        // Positions 4, 5 and 7 are bound with bindString and have no null branch. Among the
        // strings, only positions 9 and 10 accept null.
        acquire.bindString(4, this.fourthValue);
        acquire.bindString(5, this.fifthValue);
        acquire.bindLong(6, this.sixthValue);
        acquire.bindString(7, this.seventhValue);
        Long l2 = this.eighthValue;
        if (l2 == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindLong(8, l2);
        }
        // The strings at positions 9 and 10 may be null, and then bind SQL NULL.
        String str = this.ninthValue;
        if (str == null) {
            acquire.bindNull(9);
        } else {
            acquire.bindString(9, str);
        }
        String str2 = this.tenthValue;
        if (str2 == null) {
            acquire.bindNull(10);
        } else {
            acquire.bindString(10, str2);
        }
        acquire.bindLong(11, this.eleventhValue);
        acquire.bindLong(12, this.twelfthValue);
        // Fixed here, so every row written by this task carries "SYNCED" in parameter 13, whatever
        // the caller holds.
        acquire.bindString(13, "SYNCED");
        acquire.bindLong(14, this.fourteenthValue);
        acquire.bindLong(15, this.fifteenthValue);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.execute();
                // Reached only when execute returns; otherwise endTransaction in the finally rolls
                // the write back.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            deleteSystemIdGenStmt.release(acquire);
        }
    }

}
