/*
 * Runs one write with three placeholders, a string followed by two longs, inside a transaction,
 * and returns Unit.INSTANCE. type decides whether the write goes to a ProductDao or a
 * StockOutRecordDao. Types 0 and 1 both use ProductDao.statementKind5 and differ only in how a
 * null text is handled. Type 0 binds a null text as SQL NULL, while type 1 passes text straight to
 * bindString. Any other type casts dao to StockOutRecordDao and uses its markSyncedAdapter.
 */
package app.database.migration;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class SyncQueueStatusTask implements Callable {
    /**
     * Typed as Object because its class depends on type. Pairing type 0 or 1 with anything but a
     * ProductDao, or another type with anything but a StockOutRecordDao, throws ClassCastException
     * in call().
     */
    public final Object dao;
    public final long value;
    public final long otherValue;
    public final String text;
    public final int type;

    /**
     * The arguments come in the order dao, text, value, otherValue, type. text, value and
     * otherValue fill placeholders 1 to 3 in every branch.
     */
    public SyncQueueStatusTask(Object obj, String str, long j, long j2, int i) {
        this.type = i;
        this.dao = obj;
        this.text = str;
        this.value = j;
        this.otherValue = j2;
    }

    public final Object call() {
        Object obj = this.dao;
        switch (this.type) {
            case 0:
                ProductDao productDao = (ProductDao) obj;
                SharedSQLiteStatement statementPool = productDao.statementKind5;
                RoomDatabase roomDatabase = productDao.database;
                SupportSQLiteStatement acquire = statementPool.acquire();
                String str = this.text;
                // A null text becomes bindNull(1), so the statement receives SQL NULL in its first
                // placeholder.
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                acquire.bindLong(2, this.value);
                acquire.bindLong(3, this.otherValue);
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
                ProductDao productDao2 = (ProductDao) obj;
                // Uses the same pooled statement as case 0; only the binding of text differs.
                SharedSQLiteStatement statementPool2 = productDao2.statementKind5;
                RoomDatabase roomDatabase2 = productDao2.database;
                SupportSQLiteStatement acquire2 = statementPool2.acquire();
                acquire2.bindString(1, this.text);
                acquire2.bindLong(2, this.value);
                acquire2.bindLong(3, this.otherValue);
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
                StockOutRecordDao stockOutRecordDao = (StockOutRecordDao) obj;
                // markSyncedAdapter goes through the same acquire, bind, transaction and release
                // steps as the ProductDao branches.
                SharedSQLiteStatement statementPool3 = stockOutRecordDao.markSyncedAdapter;
                RoomDatabase roomDatabase3 = stockOutRecordDao.database;
                SupportSQLiteStatement acquire3 = statementPool3.acquire();
                acquire3.bindString(1, this.text);
                acquire3.bindLong(2, this.value);
                acquire3.bindLong(3, this.otherValue);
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
                    // Released after endTransaction, whether the transaction committed or rolled
                    // back.
                    statementPool3.release(acquire3);
                }
        }
    }
}
