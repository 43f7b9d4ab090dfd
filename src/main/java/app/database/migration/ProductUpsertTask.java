/*
 * Captures eight values and writes them through ProductDao.upsertStatement in a single
 * transaction, returning Unit once committed. call fixes the bind order, and only $expiredDate is
 * checked for null. The shared statement is released whether the write commits or rolls back.
 */
package app.database.migration;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProductUpsertTask implements Callable<Object> {
    public final ProductDao this$0;

    /**
     * Parameters are in bind order: storeId is position 1 and updatedAt is position 8.
     */
    public ProductUpsertTask(ProductDao productDao, String storeId, String specType, String unit, int weightGram, String lotNumber, String expiredDate, long capturedAt, long updatedAt) {
        this.this$0 = productDao;
        this.$storeId = storeId;
        this.$specType = specType;
        this.$unit = unit;
        this.$weightGram = weightGram;
        this.$lotNumber = lotNumber;
        this.$expiredDate = expiredDate;
        this.$capturedAt = capturedAt;
        this.$updatedAt = updatedAt;
    }

    public final String $storeId;
    public final String $specType;
    public final String $unit;
    public final int $weightGram;
    public final String $lotNumber;
    public final String $expiredDate;
    public final long $capturedAt;
    public final long $updatedAt;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement upsertStatement = this.this$0.upsertStatement;
        RoomDatabase __db = this.this$0.database;
        SupportSQLiteStatement __statement = upsertStatement.acquire();
        // The (String) casts have no effect at run time because the fields are already String.
        // Only expiredDate is checked for null before binding.
        __statement.bindString(1, (String) this.$storeId);
        __statement.bindString(2, (String) this.$specType);
        __statement.bindString(3, (String) this.$unit);
        __statement.bindLong(4, this.$weightGram);
        __statement.bindString(5, (String) this.$lotNumber);
        String str = (String) this.$expiredDate;
        // A null expiry is bound as SQL NULL, not as an empty string.
        if (str == null) {
            __statement.bindNull(6);
        } else {
            __statement.bindString(6, str);
        }
        __statement.bindLong(7, this.$capturedAt);
        __statement.bindLong(8, this.$updatedAt);
        try {
            __db.beginTransaction();
            try {
                // The row count from executeUpdateDelete is discarded, so a statement that matches
                // no rows still commits.
                __statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
                __db.endTransaction();
                upsertStatement.release(__statement);
                return Unit.INSTANCE;
            } catch (Throwable th) {
                __db.endTransaction();
                throw th;
            }
        } catch (Throwable th2) {
            // The statement is released before rethrowing, so later upserts can acquire it.
            upsertStatement.release(__statement);
            throw th2;
        }
    }
}
