/*
 * Runs a one-argument write through a shared statement of the owning DAO and commits it in a
 * transaction of its own, returning Unit so a coroutine caller receives a value. The kind field
 * picks the statement: 0 uses updateSyncStmt and any other value uses deleteStmt. Both paths then
 * acquire the statement, bind the id as parameter 1, execute it and release it, in that same
 * order.
 */
package app.database.migration;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class IdUpdateCallable implements Callable {
    public final int kind;
    public final StockOutDao owner;
    public final long id;

    public IdUpdateCallable(StockOutDao owner, long id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Object call() {
        if (kind == 0) {
            StockSqlQueries sqlQueries = (StockSqlQueries) owner.updateSyncStmt;
            AppDatabase_Impl appDatabaseImpl = (AppDatabase_Impl) owner.database;
            // The outer finally releases the statement even when beginTransaction or the write
            // throws, so the shared statement is available again to later callers.
            SupportSQLiteStatement statement = sqlQueries.acquire();
            statement.bindLong(1, id);
            try {
                appDatabaseImpl.beginTransaction();
                try {
                    // If this throws, setTransactionSuccessful is skipped and endTransaction rolls
                    // the write back.
                    statement.executeUpdateDelete();
                    appDatabaseImpl.setTransactionSuccessful();
                } finally {
                    appDatabaseImpl.endTransaction();
                }
            } finally {
                sqlQueries.release(statement);
            }
        } else {
            StockSqlQueries sqlQueries1 = (StockSqlQueries) owner.deleteStmt;
            AppDatabase_Impl appDatabaseImpl1 = (AppDatabase_Impl) owner.database;
            SupportSQLiteStatement statement1 = sqlQueries1.acquire();
            statement1.bindLong(1, id);
            try {
                appDatabaseImpl1.beginTransaction();
                try {
                    statement1.executeUpdateDelete();
                    appDatabaseImpl1.setTransactionSuccessful();
                } finally {
                    appDatabaseImpl1.endTransaction();
                }
            } finally {
                sqlQueries1.release(statement1);
            }
        }
        return Unit.INSTANCE;
    }
}
