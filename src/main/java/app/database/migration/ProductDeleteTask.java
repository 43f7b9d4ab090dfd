/*
 * Runs one of two single-parameter ProductDao writes inside a transaction, chosen by kind: kind 0
 * uses purgeStatement, and any other kind uses updateSyncStatement. Both bind $capturedAt at
 * position 1. Each branch acquires the shared statement, binds, executes, commits and returns
 * Unit. On failure the transaction ends without the success mark, so Room rolls it back, and the
 * statement is released in both outcomes.
 */
package app.database.migration;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProductDeleteTask implements Callable<Object> {
    public final int kind;
    public final ProductDao this$0;

    /**
     * The only value bound in either branch; what it filters or sets depends on the statement that
     * kind selects.
     */
    public final long $capturedAt;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                SharedSQLiteStatement purgeStatement = this.this$0.purgeStatement;
                RoomDatabase __db = this.this$0.database;
                SupportSQLiteStatement __statement = purgeStatement.acquire();
                __statement.bindLong(1, this.$capturedAt);
                // This outer try releases the statement even if beginTransaction or the update
                // throws, so the shared statement can be handed out again.
                try {
                    __db.beginTransaction();
                    try {
                        __statement.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        __db.endTransaction();
                        purgeStatement.release(__statement);
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        // Ending without setTransactionSuccessful discards the update before the
                        // error is rethrown.
                        __db.endTransaction();
                        throw th;
                    }
                } catch (Throwable th2) {
                    purgeStatement.release(__statement);
                    throw th2;
                }
            default:
                SharedSQLiteStatement updateSyncStatement = this.this$0.updateSyncStatement;
                RoomDatabase __db2 = this.this$0.database;
                SupportSQLiteStatement __statement2 = updateSyncStatement.acquire();
                __statement2.bindLong(1, this.$capturedAt);
                try {
                    __db2.beginTransaction();
                    try {
                        __statement2.executeUpdateDelete();
                        __db2.setTransactionSuccessful();
                        __db2.endTransaction();
                        updateSyncStatement.release(__statement2);
                        return Unit.INSTANCE;
                    } catch (Throwable th3) {
                        __db2.endTransaction();
                        throw th3;
                    }
                } catch (Throwable th4) {
                    updateSyncStatement.release(__statement2);
                    throw th4;
                }
        }
    }

    /**
     * kind 0 selects the purge; any other value, not just 1, selects the sync update.
     */
    public ProductDeleteTask(ProductDao productDao, long capturedAt, int kind) {
        this.kind = kind;
        this.this$0 = productDao;
        this.$capturedAt = capturedAt;
    }
}
