/*
 * Marks one record as synced: it binds a key, a quantity, two timestamps, the fixed status
 * "SYNCED" and a store id into the statement held in a ProductGroupDao's markSyncedAdapter slot,
 * then runs that statement as an update inside a database transaction. call() acquires the
 * statement and binds all six arguments before the transaction opens, and it returns Unit when
 * done.
 */
package app.database.migration;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class SyncStatusUpdate implements Callable {
    public final ProductGroupDao dao;
    public final String recordKey;
    public final int quantity;
    public final long updatedAt;
    public final long syncedAt;
    public final long storeId;

    public SyncStatusUpdate(ProductGroupDao dao, String recordKey, int quantity, long updatedAt, long syncedAt, long storeId) {
        this.dao = dao;
        this.recordKey = recordKey;
        this.quantity = quantity;
        this.updatedAt = updatedAt;
        this.syncedAt = syncedAt;
        this.storeId = storeId;
    }

    @Override
    public final Object call() {
        ProductGroupDao dao = this.dao;
        // Needs a dao built with the database constructor, since both slots are cast to Room types
        // here.
        SharedSQLiteStatement statementBase = (StockSqlStatement) dao.markSyncedAdapter;
        RoomDatabase database = (AppDatabase_Impl) dao.database;
        SupportSQLiteStatement statement = statementBase.acquire();
        statement.bindString(1, this.recordKey);
        // The int quantity widens to long for binding.
        statement.bindLong(2, this.quantity);
        statement.bindLong(3, this.updatedAt);
        statement.bindLong(4, this.syncedAt);
        // Position 5 always receives the literal "SYNCED"; no other status can be written through
        // this callable.
        statement.bindString(5, "SYNCED");
        statement.bindLong(6, this.storeId);

        // The outer finally hands the statement back to its SharedSQLiteStatement even when the
        // update or the transaction throws.
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Success is marked only after executeUpdateDelete returns; if it throws,
                // endTransaction ends the transaction without committing, so the update is rolled
                // back.
                database.setTransactionSuccessful();
            }
            finally {
                database.endTransaction();
            }
        }
        finally {
            statementBase.release(statement);
        }
        return Unit.INSTANCE;
    }
}
