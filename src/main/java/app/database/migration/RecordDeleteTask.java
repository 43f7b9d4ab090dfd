/*
 * Runs one single-id write on whichever DAO the variant names. Variant 0 uses the stock-in record
 * DAO's itemInsertAdapter, 1 the stock life DAO's deleteLifeByIdStmt, 2 the stock-out record DAO's
 * resetAdapter, and any other value the stocktake draft DAO's updateDraft. Each branch binds the
 * id to parameter 1, executes inside that DAO's database transaction and returns Unit.INSTANCE.
 * Because the dao field is typed Object, the variant and the DAO passed to the constructor must
 * agree.
 */
package app.database.migration;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds a single id into a statement of one of several DAOs (picked by variant) and runs it
 * inside a transaction.
 */
public final class RecordDeleteTask implements Callable {
    public final int variant;
    /**
     * Cast in call() to the type the variant expects. A mismatched pair, such as variant 1 with a
     * StockInRecordDao, throws ClassCastException before any statement is acquired or transaction
     * begun.
     */
    public final Object dao;
    public final long id;

    public RecordDeleteTask(Object dao, long id, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                StockInRecordDao stockInRecordDao = (StockInRecordDao) this.dao;
                final SharedSQLiteStatement itemInsertAdapter = stockInRecordDao.itemInsertAdapter;
                RoomDatabase roomDatabase = stockInRecordDao.database;
                final SupportSQLiteStatement acquire = itemInsertAdapter.acquire();
                acquire.bindLong(1, this.id);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // If execute throws, setTransactionSuccessful is skipped and
                        // endTransaction rolls back. The exception then passes through release and
                        // out of call().
                        acquire.execute();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    itemInsertAdapter.release(acquire);
                }
            // No break statements are needed, because every branch returns or throws from inside
            // its try blocks.
            case 1:
                StockLifeDaoImpl stockLifeDaoImpl = (StockLifeDaoImpl) this.dao;
                final SharedSQLiteStatement deleteLifeByIdStmt = stockLifeDaoImpl.deleteLifeByIdStmt;
                RoomDatabase roomDatabase2 = stockLifeDaoImpl.database;
                final SupportSQLiteStatement acquire2 = deleteLifeByIdStmt.acquire();
                acquire2.bindLong(1, this.id);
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
                    deleteLifeByIdStmt.release(acquire2);
                }
            // Same shape as case 1, but it uses the stock-out record DAO's own statement and
            // database, so the transaction is opened on that DAO's handle.
            case 2:
                StockOutRecordDao stockOutRecordDao = (StockOutRecordDao) this.dao;
                final SharedSQLiteStatement resetAdapter = stockOutRecordDao.resetAdapter;
                RoomDatabase roomDatabase3 = stockOutRecordDao.database;
                final SupportSQLiteStatement acquire3 = resetAdapter.acquire();
                acquire3.bindLong(1, this.id);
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
                    resetAdapter.release(acquire3);
                }
            // Reached for 3 and for any value outside 0 to 2, negatives included.
            default:
                StocktakeDraftDao stocktakeDraftDao = (StocktakeDraftDao) this.dao;
                final SharedSQLiteStatement updateDraft = (StockSqlQueries) stocktakeDraftDao.updateDraft;
                // Uses the draft DAO's own database for the transaction, so this branch commits on
                // whichever database that DAO was built with.
                RoomDatabase roomDatabase4 = (AppDatabase_Impl) stocktakeDraftDao.database;
                final SupportSQLiteStatement acquire4 = updateDraft.acquire();
                acquire4.bindLong(1, this.id);
                try {
                    roomDatabase4.beginTransaction();
                    try {
                        acquire4.execute();
                        roomDatabase4.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase4.endTransaction();
                    }
                } finally {
                    updateDraft.release(acquire4);
                }
        }
    }

}
