/*
 * Callable that executes one shared update statement from ProductDao in its own transaction and
 * returns Kotlin Unit. The parameters are bound before the transaction opens. The statement is
 * handed back to the dao in an outer finally, so it is released even when beginning or running the
 * transaction throws.
 */
package app.database.migration;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs the statement held in dao.statementKind8 with three parameters in fixed order: flag,
 * excludeRequestId, expectedVersion. The SQL must keep that order.
 */
public final class FlagUpdateCallable implements Callable {
    public final ProductDao dao;
    public final boolean flag;
    public final long excludeRequestId;
    public final long expectedVersion;

    public FlagUpdateCallable(ProductDao dao, boolean flag, long excludeRequestId, long expectedVersion) {
        this.dao = dao;
        this.flag = flag;
        this.excludeRequestId = excludeRequestId;
        this.expectedVersion = expectedVersion;
    }

    @Override
    public final Object call() {
        ProductDao dao = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = dao.statementKind8;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement sqlStatementAcquire = sharedSQLiteStatement.acquire();
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        sqlStatementAcquire.bindLong(1, this.flag ? 1L : 0L);
        sqlStatementAcquire.bindLong(2, this.excludeRequestId);
        sqlStatementAcquire.bindLong(3, this.expectedVersion);
        try {
            database.beginTransaction();
            try {
                // If the update throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the change back.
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
}
