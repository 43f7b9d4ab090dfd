/*
 * Runs ProductDao's pooled statementKind11 once, inside a transaction. It binds fifteen captured
 * values to placeholders 1 to 15 in the order the constructor receives them. The constructor only
 * stores the values, and call() does all the work. call() returns Unit.INSTANCE, so a caller
 * learns of a failure only through a thrown exception.
 */
package app.database.migration;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * The fields are numbered by placeholder position, not by meaning: firstValue binds to placeholder
 * 1, and fifteenthValue binds to placeholder 15.
 */
public final class DraftSaveTask implements Callable {
    public final ProductDao dao;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final int fourthValue;
    public final String fifthValue;
    public final String sixthValue;
    public final String seventhValue;
    public final String eighthValue;
    public final String ninthValue;
    /**
     * tenthValue and eleventhValue are boxed so they can hold a missing value, which call() binds
     * as SQL NULL.
     */
    public final Integer tenthValue;
    public final Integer eleventhValue;
    public final int twelfthValue;
    public final int thirteenthValue;
    public final long fourteenthValue;
    public final long fifteenthValue;

    public DraftSaveTask(ProductDao productDao, String str, String str2, String str3, int i2, String str4, String str5, String str6, String str7, String str8, Integer num, Integer num2, int i3, int i4, long j2, long j3) {
        this.dao = productDao;
        this.firstValue = str;
        this.secondValue = str2;
        this.thirdValue = str3;
        this.fourthValue = i2;
        this.fifthValue = str4;
        this.sixthValue = str5;
        this.seventhValue = str6;
        this.eighthValue = str7;
        this.ninthValue = str8;
        this.tenthValue = num;
        this.eleventhValue = num2;
        this.twelfthValue = i3;
        this.thirteenthValue = i4;
        this.fourteenthValue = j2;
        this.fifteenthValue = j3;
    }

    public final Object call() {
        ProductDao productDao = this.dao;
        SharedSQLiteStatement statementPool = productDao.statementKind11;
        RoomDatabase roomDatabase = productDao.database;
        SupportSQLiteStatement acquire = statementPool.acquire();
        acquire.bindString(1, this.firstValue);
        acquire.bindString(2, this.secondValue);
        acquire.bindString(3, this.thirdValue);
        acquire.bindLong(4, this.fourthValue);
        acquire.bindString(5, this.fifthValue);
        // sixthValue is the only string checked for null. A null becomes bindNull(6), and any
        // other value is bound as text. The remaining strings go straight to bindString.
        String str = this.sixthValue;
        if (str == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindString(6, str);
        }
        acquire.bindString(7, this.seventhValue);
        acquire.bindString(8, this.eighthValue);
        acquire.bindString(9, this.ninthValue);
        Integer num = this.tenthValue;
        if (num == null) {
            acquire.bindNull(10);
        } else {
            // The Integer is unboxed and widened to long, so 42 binds as 42L.
            acquire.bindLong(10, num.intValue());
        }
        Integer num2 = this.eleventhValue;
        if (num2 == null) {
            acquire.bindNull(11);
        } else {
            acquire.bindLong(11, num2.intValue());
        }
        acquire.bindLong(12, this.twelfthValue);
        acquire.bindLong(13, this.thirteenthValue);
        acquire.bindLong(14, this.fourteenthValue);
        acquire.bindLong(15, this.fifteenthValue);
        try {
            roomDatabase.beginTransaction();
            try {
                // execute() discards any affected-row count. If it throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the write back.
                acquire.execute();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Releasing after endTransaction returns the statement to ProductDao's pool, so the
            // next task can acquire it again.
            statementPool.release(acquire);
        }
    }
}
