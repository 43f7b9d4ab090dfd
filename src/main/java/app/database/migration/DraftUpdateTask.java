/*
 * Runs ProductDao's pooled statementKind9 once inside a transaction and returns Unit.INSTANCE. It
 * binds number, text, value and otherValue to placeholders 1 to 4.
 */
package app.database.migration;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class DraftUpdateTask implements Callable {
    public final ProductDao dao;
    public final int number;
    public final String text;
    public final long value;
    public final long otherValue;

    public DraftUpdateTask(ProductDao productDao, int i, String str, long j, long j2) {
        this.dao = productDao;
        this.number = i;
        this.text = str;
        this.value = j;
        this.otherValue = j2;
    }

    public final Object call() {
        ProductDao productDao = this.dao;
        SharedSQLiteStatement statementPool = productDao.statementKind9;
        RoomDatabase roomDatabase = productDao.database;
        SupportSQLiteStatement acquire = statementPool.acquire();
        // number is widened from int to long, because integers are bound only through bindLong.
        acquire.bindLong(1, this.number);
        acquire.bindString(2, this.text);
        acquire.bindLong(3, this.value);
        acquire.bindLong(4, this.otherValue);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.execute();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // If execute throws, setTransactionSuccessful never runs, so endTransaction rolls
                // back and no change from this task remains.
                roomDatabase.endTransaction();
            }
        } finally {
            statementPool.release(acquire);
        }
    }
}
