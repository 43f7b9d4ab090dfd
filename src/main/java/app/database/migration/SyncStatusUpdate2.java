/*
 * Runs one four-argument update in a transaction on either ProductDao or StocktakeDraftDao, chosen
 * by kind. Kind 0 uses ProductDao.updateCategoryStatement and binds $date and $storeId as nullable
 * Integers. Any other kind uses StocktakeDraftDao.deleteDraftItem and binds them as Strings, of
 * which only $storeId may be null. The fields are typed Object so one class can carry either form,
 * so kind must match both the owner and the value types, or the casts in call throw
 * ClassCastException. Positions 3 and 4 always take $startedAt and $updatedAt.
 */
package app.database.migration;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SyncStatusUpdate2 implements Callable<Object> {
    public final int kind;
    public final Object this$0;

    /**
     * For kind 0, pass a ProductDao owner with Integer or null values. For any other kind, pass a
     * StocktakeDraftDao owner, a String date, and a String or null storeId.
     */
    public SyncStatusUpdate2(Object owner, Object date, Object storeId, long startedAt, long updatedAt, int kind) {
        this.kind = kind;
        this.this$0 = owner;
        this.$date = date;
        this.$storeId = storeId;
        this.$startedAt = startedAt;
        this.$updatedAt = updatedAt;
    }

    public final Object $date;
    public final Object $storeId;
    public final long $startedAt;
    public final long $updatedAt;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                SharedSQLiteStatement updateCategoryStatement = ((ProductDao) this.this$0).updateCategoryStatement;
                RoomDatabase __db = ((ProductDao) this.this$0).database;
                SupportSQLiteStatement __statement = updateCategoryStatement.acquire();
                // A present Integer is unboxed and widened to long, and null becomes SQL NULL
                // instead of 0. For example, $date = 7 binds 7 at position 1.
                Integer num = (Integer) this.$date;
                if (num == null) {
                    __statement.bindNull(1);
                } else {
                    __statement.bindLong(1, num.intValue());
                }
                Integer num2 = (Integer) this.$storeId;
                if (num2 == null) {
                    __statement.bindNull(2);
                } else {
                    __statement.bindLong(2, num2.intValue());
                }
                __statement.bindLong(3, this.$startedAt);
                __statement.bindLong(4, this.$updatedAt);
                // The outer try releases the statement on every path, including a failure in
                // beginTransaction.
                try {
                    __db.beginTransaction();
                    try {
                        __statement.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        __db.endTransaction();
                        updateCategoryStatement.release(__statement);
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        // Ending without the success mark rolls back the update before the error
                        // is rethrown.
                        __db.endTransaction();
                        throw th;
                    }
                } catch (Throwable th2) {
                    updateCategoryStatement.release(__statement);
                    throw th2;
                }
            default:
                // deleteDraftItem is cast to StockSqlQueries and database to AppDatabase_Impl;
                // either cast fails if the owner's fields hold other types.
                SharedSQLiteStatement deleteDraftItem = (StockSqlQueries) ((StocktakeDraftDao) this.this$0).deleteDraftItem;
                AppDatabase_Impl __db2 = (AppDatabase_Impl) ((StocktakeDraftDao) this.this$0).database;
                SupportSQLiteStatement __statement2 = deleteDraftItem.acquire();
                // Unlike kind 0, $date is bound here with no null check, while $storeId may be
                // null.
                __statement2.bindString(1, (String) this.$date);
                String str = (String) this.$storeId;
                if (str == null) {
                    __statement2.bindNull(2);
                } else {
                    __statement2.bindString(2, str);
                }
                __statement2.bindLong(3, this.$startedAt);
                __statement2.bindLong(4, this.$updatedAt);
                try {
                    __db2.beginTransaction();
                    try {
                        __statement2.executeUpdateDelete();
                        __db2.setTransactionSuccessful();
                        __db2.endTransaction();
                        deleteDraftItem.release(__statement2);
                        return Unit.INSTANCE;
                    } catch (Throwable th3) {
                        __db2.endTransaction();
                        throw th3;
                    }
                } catch (Throwable th4) {
                    // Release happens before rethrowing, so the DAO's shared statement can be
                    // acquired again.
                    deleteDraftItem.release(__statement2);
                    throw th4;
                }
        }
    }
}
