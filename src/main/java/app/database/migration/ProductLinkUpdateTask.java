/*
 * Wraps one two-argument ProductGroupDao write as a Callable that returns Unit once the change has
 * been committed.
 */
package app.database.migration;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds $storeId and $markedAt into ProductGroupDao.deleteAdapter inside one transaction. The
 * constructor takes the DAO last.
 */
public final class ProductLinkUpdateTask implements Callable<Object> {
    public final ProductGroupDao this$0;

    /**
     * storeId is an int here, unlike the long in ProductFieldUpdateTask; it is widened to long
     * when bound.
     */
    public ProductLinkUpdateTask(int storeId, long markedAt, ProductGroupDao shelfLifeDao) {
        this.this$0 = shelfLifeDao;
        this.$storeId = storeId;
        this.$markedAt = markedAt;
    }

    public final int $storeId;
    public final long $markedAt;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement deleteAdapter = (StockSqlStatement) this.this$0.deleteAdapter;
        AppDatabase_Impl __db = (AppDatabase_Impl) this.this$0.database;
        SupportSQLiteStatement __statement = deleteAdapter.acquire();
        // Position 1 takes storeId and position 2 takes markedAt, so the statement's SQL must list
        // its placeholders in that order.
        __statement.bindLong(1, this.$storeId);
        __statement.bindLong(2, this.$markedAt);
        try {
            __db.beginTransaction();
            try {
                __statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
                __db.endTransaction();
                deleteAdapter.release(__statement);
                return Unit.INSTANCE;
            } catch (Throwable th) {
                // Reached only when the update or the commit steps throw. Ending without the
                // success mark rolls the change back.
                __db.endTransaction();
                throw th;
            }
        } catch (Throwable th2) {
            // Release runs on every failure path too, so the DAO's shared statement is not left
            // marked as in use.
            deleteAdapter.release(__statement);
            throw th2;
        }
    }
}
