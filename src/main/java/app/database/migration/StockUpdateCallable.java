/*
 * Callable that runs the clearDraftItems statement of StocktakeDraftDao inside its own transaction
 * and returns Unit. It binds draftId at position 1 and excludeRequestId at position 2, so the SQL
 * must take them in that order.
 */
package app.database.migration;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class StockUpdateCallable implements Callable {
    public final StocktakeDraftDao dao;
    public final long draftId;
    public final long excludeRequestId;

    public StockUpdateCallable(StocktakeDraftDao dao, long draftId, long excludeRequestId) {
        this.dao = dao;
        this.draftId = draftId;
        this.excludeRequestId = excludeRequestId;
    }

    @Override
    public final Object call() {
        StocktakeDraftDao dao = this.dao;
        // The statement is acquired before the transaction and released in the outer finally, so
        // it is returned even if beginTransaction or the update throws; a failed update skips
        // setTransactionSuccessful and is rolled back.
        SharedSQLiteStatement stockSqlStatement = (StockSqlQueries) dao.clearDraftItems;
        RoomDatabase database = (AppDatabase_Impl) dao.database;
        SupportSQLiteStatement sqlStatementAcquire = stockSqlStatement.acquire();
        sqlStatementAcquire.bindLong(1, this.draftId);
        sqlStatementAcquire.bindLong(2, this.excludeRequestId);
        try {
            database.beginTransaction();
            try {
                sqlStatementAcquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            stockSqlStatement.release(sqlStatementAcquire);
        }
        return Unit.INSTANCE;
    }
}
