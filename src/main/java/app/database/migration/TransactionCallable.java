/*
 * Behaviour is chosen by kind. Kinds 0 and 1 treat target as a StocktakeDraftDao and run its
 * finishDraft or cancelDraft statement in a transaction, returning Unit. Any other kind treats
 * target as a Runnable, runs it and returns null. The target's type must match the kind, or the
 * cast throws ClassCastException before anything runs.
 */
package app.database.migration;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable {
    public final int kind;
    public final Object target;

    public TransactionCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                StocktakeDraftDao stocktakeDraftDao = (StocktakeDraftDao) this.target;
                SharedSQLiteStatement sharedSQLiteStatement = (StockSqlQueries) stocktakeDraftDao.finishDraft;
                RoomDatabase database = (AppDatabase_Impl) stocktakeDraftDao.database;
                // No parameters are bound, so the statement runs exactly as its SQL text stands.
                // It is acquired before beginTransaction so that the outer finally always releases
                // it.
                SupportSQLiteStatement sqlStatementAcquire = sharedSQLiteStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        sqlStatementAcquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(sqlStatementAcquire);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StocktakeDraftDao stocktakeDraftDao2 = (StocktakeDraftDao) this.target;
                SharedSQLiteStatement sharedSQLiteStatement2 = (StockSqlQueries) stocktakeDraftDao2.cancelDraft;
                RoomDatabase database2 = (AppDatabase_Impl) stocktakeDraftDao2.database;
                // Same sequence as kind 0, using the cancelDraft statement; a failing update is
                // rolled back because setTransactionSuccessful is not reached.
                SupportSQLiteStatement sqlStatementAcquire2 = sharedSQLiteStatement2.acquire();
                try {
                    database2.beginTransaction();
                    try {
                        sqlStatementAcquire2.executeUpdateDelete();
                        database2.setTransactionSuccessful();
                    } finally {
                        database2.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement2.release(sqlStatementAcquire2);
                }
                return Unit.INSTANCE;
            }
            default:
                ((Runnable) this.target).run();
                return null;
        }
    }
}
