/*
 * Wraps one single-id write against the stock-in item DAO as a Callable, and the variant given at
 * construction picks which shared statement receives the id. call() acquires that statement from
 * the DAO, binds the id to its only parameter, executes it inside the DAO's database transaction
 * and returns Unit.INSTANCE. The transaction ends before the statement is released, and both steps
 * sit in finally blocks, so a failing execute still rolls back and still hands the statement back
 * for reuse.
 */
package app.database.migration;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs one of the stock-in item DAO's single-id statements inside a transaction:
 * variant 0 uses the update statement, any other variant the delete statement.
 */
public final class DeleteRecordByIdTask implements Callable {
    /**
     * Read only in call(). Only 0 is singled out; 1, 2 or -1 all fall to the deleteStatement
     * branch.
     */
    public final int variant;
    public final StockInItemDao dao;
    public final long id;

    public DeleteRecordByIdTask(StockInItemDao dao, long id, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                StockInItemDao stockInItemDao = this.dao;
                // The SharedSQLiteStatement belongs to the DAO and is reused across calls, so it
                // must go back through release, which the outer finally always does once acquire
                // has returned.
                final SharedSQLiteStatement updateStatement = (StockSqlStatement) stockInItemDao.updateStatement;
                RoomDatabase roomDatabase = (AppDatabase_Impl) stockInItemDao.database;
                final SupportSQLiteStatement acquire = updateStatement.acquire();
                acquire.bindLong(1, this.id);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.execute();
                        // Without this mark, endTransaction rolls the write back. It is skipped
                        // when execute throws, so a failed write leaves nothing behind.
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    updateStatement.release(acquire);
                }
            // Same steps as case 0 on deleteStatement. Case 0 returns or throws from inside its
            // try blocks, so control never falls through into this branch.
            default:
                StockInItemDao stockInItemDao2 = this.dao;
                final SharedSQLiteStatement deleteStatement = (StockSqlStatement) stockInItemDao2.deleteStatement;
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) stockInItemDao2.database;
                final SupportSQLiteStatement acquire2 = deleteStatement.acquire();
                acquire2.bindLong(1, this.id);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        acquire2.execute();
                        roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    deleteStatement.release(acquire2);
                }
        }
    }

}
