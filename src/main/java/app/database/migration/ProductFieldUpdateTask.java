/*
 * Runs one single-parameter ProductGroupDao write in its own transaction and returns Unit, as a
 * Callable for a coroutine runner. The statement is taken from the DAO on each call, then bound,
 * run with executeUpdateDelete, committed and handed back. If anything throws, the transaction
 * ends uncommitted so the update rolls back, and the statement is still released.
 */
package app.database.migration;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * kind 0 writes through ProductGroupDao.restoreAdapter, and any other kind through updateAdapter.
 * Both bind only $storeId, at position 1.
 */
public final class ProductFieldUpdateTask implements Callable<Object> {
    public final int kind;
    public final ProductGroupDao this$0;

    public final long $storeId;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The DAO fields are cast to StockSqlStatement and AppDatabase_Impl. If the DAO
                // holds other types there, a ClassCastException is thrown before any statement is
                // acquired.
                SharedSQLiteStatement restoreAdapter = (StockSqlStatement) this.this$0.restoreAdapter;
                AppDatabase_Impl __db = (AppDatabase_Impl) this.this$0.database;
                SupportSQLiteStatement __statement = restoreAdapter.acquire();
                __statement.bindLong(1, this.$storeId);
                // The outer try releases the acquired statement on every path, including a failure
                // inside beginTransaction.
                try {
                    __db.beginTransaction();
                    try {
                        __statement.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        __db.endTransaction();
                        restoreAdapter.release(__statement);
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        // setTransactionSuccessful was never reached, so ending the transaction
                        // here discards the update.
                        __db.endTransaction();
                        throw th;
                    }
                } catch (Throwable th2) {
                    restoreAdapter.release(__statement);
                    throw th2;
                }
            default:
                SharedSQLiteStatement updateAdapter = (StockSqlStatement) this.this$0.updateAdapter;
                AppDatabase_Impl __db2 = (AppDatabase_Impl) this.this$0.database;
                SupportSQLiteStatement __statement2 = updateAdapter.acquire();
                // Same single binding as kind 0; only the statement taken from the DAO differs.
                __statement2.bindLong(1, this.$storeId);
                try {
                    __db2.beginTransaction();
                    try {
                        __statement2.executeUpdateDelete();
                        __db2.setTransactionSuccessful();
                        __db2.endTransaction();
                        updateAdapter.release(__statement2);
                        return Unit.INSTANCE;
                    } catch (Throwable th3) {
                        __db2.endTransaction();
                        throw th3;
                    }
                } catch (Throwable th4) {
                    updateAdapter.release(__statement2);
                    throw th4;
                }
        }
    }

    /**
     * The argument order differs from the DAO-first tasks: kind first, then storeId, then the DAO.
     */
    public ProductFieldUpdateTask(int kind, long storeId, ProductGroupDao shelfLifeDao) {
        this.kind = kind;
        this.this$0 = shelfLifeDao;
        this.$storeId = storeId;
    }
}
