package app.database.migration;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;
import com.cyrorio.cyravia.data.local.StockInItemEntity;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Writes one stock-in item inside a transaction: variant 0 runs the insert adapter and
 * returns its result, any other variant runs the update adapter (deleteAdapter's slot).
 */
public final class StockInItemWriteTask implements Callable {
    /**
     * Any value other than 0 selects the update branch, not just 1.
     */
    public final int variant;
    public final StockInItemDao dao;
    public final StockInItemEntity entity;

    public StockInItemWriteTask(StockInItemDao dao, StockInItemEntity entity, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // Variant 0 returns the Long from insertAndReturnId. Every other variant returns
        // Unit.INSTANCE, so callers must not expect an id from an update.
        switch (this.variant) {
            case 0:
                StockInItemDao stockInItemDao = this.dao;
                final RoomDatabase roomDatabase = (AppDatabase_Impl) stockInItemDao.database;
                roomDatabase.beginTransaction();
                try {
                    Long insertAndReturnId = ((EntityInsertAdapter) stockInItemDao.insertAdapter).insertAndReturnId(this.entity);
                    // This is marked only after the insert returns. If the insert throws,
                    // endTransaction runs with the transaction unmarked and the write is rolled
                    // back.
                    roomDatabase.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                StockInItemDao stockInItemDao2 = this.dao;
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) stockInItemDao2.database;
                roomDatabase2.beginTransaction();
                try {
                    ((EntityDeleteAdapter) stockInItemDao2.deleteAdapter).delete(this.entity);
                    // This follows the same order as the insert branch, so an update that throws
                    // leaves the transaction unmarked.
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }

}
