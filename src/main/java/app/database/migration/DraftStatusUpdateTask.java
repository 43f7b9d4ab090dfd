/*
 * Runs one of three single-statement writes, each binding one long and one string, against
 * whichever DAO the task was built with. type decides both the class that owner is cast to and the
 * statement that runs. Type 0 uses ProductDao.statementKind10. Type 1 uses
 * ProductGroupDao.upsertAdapter and binds the string first. Any other value uses
 * SyncQueueDao.statementKind21. Every branch runs inside a transaction, releases its statement
 * afterwards, and returns Unit.INSTANCE.
 */
package app.database.migration;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class DraftStatusUpdateTask implements Callable {
    /**
     * Typed as Object because its class depends on type. A mismatched pair, such as type 0 with a
     * SyncQueueDao, fails with ClassCastException inside call().
     */
    public final Object owner;
    public final long value;
    public final String text;
    public final int type;

    /**
     * General constructor. The caller must pass an owner whose class matches the branch that type
     * selects.
     */
    public DraftStatusUpdateTask(Object obj, long j, String str, int i) {
        this.type = i;
        this.owner = obj;
        this.value = j;
        this.text = str;
    }

    /**
     * Shortcut that fixes type to 1. Its string comes before the long, the reverse of the general
     * constructor's order.
     */
    public DraftStatusUpdateTask(ProductGroupDao productGroupDao, String str, long j) {
        this.type = 1;
        this.owner = productGroupDao;
        this.text = str;
        this.value = j;
    }

    public final Object call() {
        Object obj = this.owner;
        switch (this.type) {
            case 0:
                ProductDao productDao = (ProductDao) obj;
                SharedSQLiteStatement statementPool = productDao.statementKind10;
                RoomDatabase roomDatabase = productDao.database;
                SupportSQLiteStatement acquire = statementPool.acquire();
                // Placeholder order differs by branch: here value is placeholder 1 and text is
                // placeholder 2, while case 1 swaps them.
                acquire.bindLong(1, this.value);
                acquire.bindString(2, this.text);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.execute();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    statementPool.release(acquire);
                }
            case 1:
                ProductGroupDao productGroupDao = (ProductGroupDao) obj;
                // upsertAdapter is cast to StockSqlStatement and used as a plain
                // SharedSQLiteStatement, so it follows the same acquire and release pooling as the
                // other two branches.
                SharedSQLiteStatement sharedStatement = (StockSqlStatement) productGroupDao.upsertAdapter;
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) productGroupDao.database;
                SupportSQLiteStatement acquire2 = sharedStatement.acquire();
                acquire2.bindString(1, this.text);
                acquire2.bindLong(2, this.value);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        // If execute throws, the transaction ends without being marked successful
                        // and rolls back. The statement is still released by the outer finally.
                        acquire2.execute();
                        roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sharedStatement.release(acquire2);
                }
            default:
                SyncQueueDao syncQueueDao = (SyncQueueDao) obj;
                SharedSQLiteStatement statementPool2 = (StockSqlQueries) syncQueueDao.statementKind21;
                RoomDatabase roomDatabase3 = (AppDatabase_Impl) syncQueueDao.database;
                SupportSQLiteStatement acquire3 = statementPool2.acquire();
                acquire3.bindLong(1, this.value);
                acquire3.bindString(2, this.text);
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
                    statementPool2.release(acquire3);
                }
        }
    }
}
