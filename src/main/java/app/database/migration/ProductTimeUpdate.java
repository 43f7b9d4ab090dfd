/*
 * Runs a three-argument update in one transaction on one of two DAOs, chosen by kind. Kind 0 uses
 * ProductDao.timeUpdateStatement, and any other kind uses StockLifeDaoImpl.updateLifeQuantityStmt.
 * Each branch binds $category, $updatedAt and $updatedEpochMs at positions 1 to 3, runs
 * executeUpdateDelete, commits and returns Unit. On failure it rolls back and rethrows, and the
 * acquired statement is released in both outcomes. Because the owner is an Object, kind must match
 * its real class or the cast in call throws.
 */
package app.database.migration;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProductTimeUpdate implements Callable<Object> {
    public final int kind;
    public final Object this$0;

    /**
     * An int, widened to long when bound at position 1 in either branch.
     */
    public final int $category;
    public final long $updatedAt;
    public final long $updatedEpochMs;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                SharedSQLiteStatement timeUpdateStatement = ((ProductDao) this.this$0).timeUpdateStatement;
                RoomDatabase __db = ((ProductDao) this.this$0).database;
                SupportSQLiteStatement __statement = timeUpdateStatement.acquire();
                __statement.bindLong(1, this.$category);
                __statement.bindLong(2, this.$updatedAt);
                __statement.bindLong(3, this.$updatedEpochMs);
                // The outer try releases the statement even when beginTransaction itself throws.
                try {
                    __db.beginTransaction();
                    try {
                        __statement.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        __db.endTransaction();
                        timeUpdateStatement.release(__statement);
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        // The success mark was not set, so ending the transaction here rolls the
                        // update back.
                        __db.endTransaction();
                        throw th;
                    }
                } catch (Throwable th2) {
                    timeUpdateStatement.release(__statement);
                    throw th2;
                }
            default:
                // The binding order is the same as kind 0, so this statement must take the same
                // three parameters in that order.
                SharedSQLiteStatement updateLifeQuantityStmt = ((StockLifeDaoImpl) this.this$0).updateLifeQuantityStmt;
                RoomDatabase __db2 = ((StockLifeDaoImpl) this.this$0).database;
                SupportSQLiteStatement __statement2 = updateLifeQuantityStmt.acquire();
                __statement2.bindLong(1, this.$category);
                __statement2.bindLong(2, this.$updatedAt);
                __statement2.bindLong(3, this.$updatedEpochMs);
                try {
                    __db2.beginTransaction();
                    try {
                        __statement2.executeUpdateDelete();
                        __db2.setTransactionSuccessful();
                        __db2.endTransaction();
                        updateLifeQuantityStmt.release(__statement2);
                        return Unit.INSTANCE;
                    } catch (Throwable th3) {
                        __db2.endTransaction();
                        throw th3;
                    }
                } catch (Throwable th4) {
                    updateLifeQuantityStmt.release(__statement2);
                    throw th4;
                }
        }
    }

    /**
     * kind is the last argument: 0 selects the ProductDao branch, and any other value selects the
     * StockLifeDaoImpl branch.
     */
    public ProductTimeUpdate(Object owner, int category, long updatedAt, long updatedEpochMs, int kind) {
        this.kind = kind;
        this.this$0 = owner;
        this.$category = category;
        this.$updatedAt = updatedAt;
        this.$updatedEpochMs = updatedEpochMs;
    }
}
