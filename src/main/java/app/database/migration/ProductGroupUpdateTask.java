/*
 * Runs a three-argument ProductDao update in a transaction, choosing between expiryUpdateStatement
 * (kind 0) and restoreStatement (any other kind). Both branches bind $expiryDays, $updatedAt and
 * $barcode to positions 1, 2 and 3, so both statements must take their parameters in that order.
 * ProductDao.updateExpiry builds this task with kind 0.
 */
package app.database.migration;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProductGroupUpdateTask implements Callable<Object> {
    public final int kind;
    public final ProductDao this$0;

    /**
     * kind is the last argument, after the values; any value other than 0 selects the restore
     * statement.
     */
    public ProductGroupUpdateTask(ProductDao productDao, int expiryDays, long updatedAt, String barcode, int kind) {
        this.kind = kind;
        this.this$0 = productDao;
        this.$expiryDays = expiryDays;
        this.$updatedAt = updatedAt;
        this.$barcode = barcode;
    }

    public final int $expiryDays;
    public final long $updatedAt;
    public final String $barcode;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                SharedSQLiteStatement expiryUpdateStatement = this.this$0.expiryUpdateStatement;
                RoomDatabase __db = this.this$0.database;
                SupportSQLiteStatement __statement = expiryUpdateStatement.acquire();
                // The int expiryDays is widened to long for bindLong.
                __statement.bindLong(1, this.$expiryDays);
                __statement.bindLong(2, this.$updatedAt);
                // barcode goes to bindString with no null check.
                __statement.bindString(3, this.$barcode);
                // The outer try releases the statement on every path. The inner catch ends the
                // transaction without the success mark, so the update is rolled back.
                try {
                    __db.beginTransaction();
                    try {
                        __statement.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        __db.endTransaction();
                        expiryUpdateStatement.release(__statement);
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        __db.endTransaction();
                        throw th;
                    }
                } catch (Throwable th2) {
                    expiryUpdateStatement.release(__statement);
                    throw th2;
                }
            default:
                SharedSQLiteStatement restoreStatement = this.this$0.restoreStatement;
                RoomDatabase __db2 = this.this$0.database;
                SupportSQLiteStatement __statement2 = restoreStatement.acquire();
                // Same bindings as kind 0; only the target statement differs.
                __statement2.bindLong(1, this.$expiryDays);
                __statement2.bindLong(2, this.$updatedAt);
                __statement2.bindString(3, this.$barcode);
                try {
                    __db2.beginTransaction();
                    try {
                        __statement2.executeUpdateDelete();
                        __db2.setTransactionSuccessful();
                        __db2.endTransaction();
                        restoreStatement.release(__statement2);
                        return Unit.INSTANCE;
                    } catch (Throwable th3) {
                        __db2.endTransaction();
                        throw th3;
                    }
                } catch (Throwable th4) {
                    restoreStatement.release(__statement2);
                    throw th4;
                }
        }
    }
}
