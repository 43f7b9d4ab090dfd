/*
 * Runs one write of a stock-out item through the owning DAO's adapters inside its own transaction,
 * choosing the adapter by kind. The return sits inside try, so finally ends the transaction after
 * the result is computed but before it reaches the caller.
 */
package app.database.migration;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;
import com.cyrorio.cyravia.data.local.StockOutItemEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Kind 0 inserts the entity and returns its row id. Every other kind writes it over its row and returns Unit.
 */
public final class StockOutWriteCallable implements Callable {
    public final int kind;
    public final StockOutItemEntity entity;
    public final StockOutDao owner;

    public StockOutWriteCallable(StockOutDao owner, StockOutItemEntity entity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        if (kind == 0) {
            AppDatabase_Impl appDatabaseImpl = (AppDatabase_Impl) owner.database;
            appDatabaseImpl.beginTransaction();
            try {
                // setTransactionSuccessful follows only a completed insert, so a throwing insert
                // is rolled back and no id is returned.
                Long id = owner.insertAdapter.insertAndReturnId(entity);
                appDatabaseImpl.setTransactionSuccessful();
                return id;
            } finally {
                appDatabaseImpl.endTransaction();
            }
        }
        AppDatabase_Impl appDatabaseImpl1 = (AppDatabase_Impl) owner.database;
        appDatabaseImpl1.beginTransaction();
        try {
            // Every nonzero kind, negative values included, takes this branch.
            owner.deleteAdapter.handle(entity);
            appDatabaseImpl1.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            appDatabaseImpl1.endTransaction();
        }
    }
}
