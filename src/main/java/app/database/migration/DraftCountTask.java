/*
 * Runs one of three update-or-delete statements held by a SyncQueueDao and returns how many rows
 * it changed, boxed as an Integer. The type given to the constructor picks the branch. Types 0 and
 * 1 bind text and otherText to the first two placeholders of statementKind25 or statementKind26.
 * Any other value binds the fixed "DOCUMENT_DELETE" ahead of them on statementKind27. Each branch
 * acquires the pooled statement, binds it, runs it inside a database transaction, and hands it
 * back to its pool after the transaction ends.
 */
package app.database.migration;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Holds the arguments for one count-returning write. Its fields are final and call() acquires and
 * binds the statement afresh each time, so the same task runs the same write on every call.
 */
public final class DraftCountTask implements Callable {
    public final SyncQueueDao dao;
    public final String text;
    public final String otherText;
    /**
     * Selects the branch in call(): 0, 1, or any other value for the three-placeholder form.
     */
    public final int type;

    public DraftCountTask(SyncQueueDao syncQueueDao, String str, String str2, int i) {
        this.type = i;
        this.dao = syncQueueDao;
        this.text = str;
        this.otherText = str2;
    }

    public final Object call() {
        SyncQueueDao syncQueueDao = this.dao;
        switch (this.type) {
            case 0:
                SharedSQLiteStatement statementPool = (StockSqlQueries) syncQueueDao.statementKind25;
                RoomDatabase roomDatabase = (AppDatabase_Impl) syncQueueDao.database;
                // acquire() hands out the statement shared through the pool. The outer finally
                // returns it only after the transaction has ended, so it is never handed back
                // while still running.
                SupportSQLiteStatement acquire = statementPool.acquire();
                acquire.bindString(1, this.text);
                acquire.bindString(2, this.otherText);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of rows the statement touched.
                        // For example, three matching rows give 3, and no match gives 0.
                        Integer valueOf2 = Integer.valueOf(acquire.executeUpdateDelete());
                        // Marking success before endTransaction makes the change commit. If
                        // executeUpdateDelete throws, this line is skipped and endTransaction
                        // rolls the change back.
                        roomDatabase.setTransactionSuccessful();
                        return valueOf2;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    statementPool.release(acquire);
                }
            case 1:
                SharedSQLiteStatement statementPool2 = (StockSqlQueries) syncQueueDao.statementKind26;
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) syncQueueDao.database;
                SupportSQLiteStatement acquire2 = statementPool2.acquire();
                acquire2.bindString(1, this.text);
                acquire2.bindString(2, this.otherText);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        Integer valueOf3 = Integer.valueOf(acquire2.executeUpdateDelete());
                        roomDatabase2.setTransactionSuccessful();
                        return valueOf3;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    statementPool2.release(acquire2);
                }
            default:
                SharedSQLiteStatement statementPool3 = (StockSqlQueries) syncQueueDao.statementKind27;
                RoomDatabase roomDatabase3 = (AppDatabase_Impl) syncQueueDao.database;
                SupportSQLiteStatement acquire3 = statementPool3.acquire();
                // Here the first placeholder is always the literal operation name, so text and
                // otherText move to positions 2 and 3.
                acquire3.bindString(1, "DOCUMENT_DELETE");
                acquire3.bindString(2, this.text);
                acquire3.bindString(3, this.otherText);
                try {
                    roomDatabase3.beginTransaction();
                    try {
                        Integer valueOf4 = Integer.valueOf(acquire3.executeUpdateDelete());
                        roomDatabase3.setTransactionSuccessful();
                        return valueOf4;
                    } finally {
                        roomDatabase3.endTransaction();
                    }
                } finally {
                    statementPool3.release(acquire3);
                }
        }
    }
}
