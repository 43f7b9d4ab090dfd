/*
 * Runs one of three SyncQueueDao statements that each take a single string, inside a transaction,
 * and returns Unit.INSTANCE. type selects statementKind20 for 0, statementKind22 for 1, and
 * statementKind23 for any other value. Otherwise the three branches are the same. Each acquires
 * the pooled statement, binds text to placeholder 1, executes it, and releases the statement once
 * the transaction has ended.
 */
package app.database.migration;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class SyncQueueDeleteTask implements Callable {
    public final SyncQueueDao dao;
    public final String text;
    /**
     * Any value other than 0 or 1, including a negative one, takes the statementKind23 branch.
     */
    public final int type;

    public SyncQueueDeleteTask(SyncQueueDao syncQueueDao, String str, int i) {
        this.type = i;
        this.dao = syncQueueDao;
        this.text = str;
    }

    public final Object call() {
        SyncQueueDao syncQueueDao = this.dao;
        switch (this.type) {
            case 0:
                SharedSQLiteStatement statementPool = (StockSqlQueries) syncQueueDao.statementKind20;
                RoomDatabase roomDatabase = (AppDatabase_Impl) syncQueueDao.database;
                SupportSQLiteStatement acquire = statementPool.acquire();
                acquire.bindString(1, this.text);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // execute() discards the affected-row count, so the caller cannot tell
                        // whether any row matched.
                        acquire.execute();
                        // This line is skipped when execute throws, which makes endTransaction
                        // roll back instead of commit.
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // Runs after endTransaction, so the statement returns to the pool whether the
                    // write committed or failed.
                    statementPool.release(acquire);
                }
            case 1:
                SharedSQLiteStatement statementPool2 = (StockSqlQueries) syncQueueDao.statementKind22;
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) syncQueueDao.database;
                SupportSQLiteStatement acquire2 = statementPool2.acquire();
                acquire2.bindString(1, this.text);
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
                    statementPool2.release(acquire2);
                }
            default:
                SharedSQLiteStatement statementPool3 = (StockSqlQueries) syncQueueDao.statementKind23;
                RoomDatabase roomDatabase3 = (AppDatabase_Impl) syncQueueDao.database;
                SupportSQLiteStatement acquire3 = statementPool3.acquire();
                acquire3.bindString(1, this.text);
                try {
                    roomDatabase3.beginTransaction();
                    try {
                        acquire3.execute();
                        roomDatabase3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase3.endTransaction();
                    }
                } finally {
                    statementPool3.release(acquire3);
                }
        }
    }
}
