/*
 * Performs one DAO operation picked by kind, casting dao and argument to the types that kind
 * expects. Kinds 0, 3, 4, 6, 9, 10, 11 and 12 insert one entity through an insert adapter and
 * return its new row id as a Long. Kind 1 inserts a list of relations, and kinds 2, 5, 7 and 8 run
 * a shared statement with string parameters and return Unit. Any other kind reads the rows of a
 * RoomSQLiteQuery argument into a list of objects, and finalize releases that query when kind is
 * 13. Every branch in call runs inside its own database transaction.
 */
package app.database.migration;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.WorkDatabase_Impl;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;
import com.cyrorio.cyravia.data.local.ProductEntity;
import com.cyrorio.cyravia.data.local.ProductGroupEntity;
import com.cyrorio.cyravia.data.local.StockInRecordEntity;
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity;
import com.cyrorio.cyravia.data.local.StockOutRecordEntity;
import com.cyrorio.cyravia.data.local.StocktakeDraftEntity;
import com.cyrorio.cyravia.data.local.StocktakeDraftItemEntity;
import com.cyrorio.cyravia.data.local.SyncQueueEntity;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;

public final class DaoCallable implements Callable {
    public final int kind;
    public final Object dao;
    public final Object argument;

    /**
     * The parameter order is dao, kind, argument, which differs from the field order. Only kind
     * decides the casts in call, so a mismatched dao or argument fails there with
     * ClassCastException.
     */
    public DaoCallable(Object dao, int kind, Object argument) {
        this.kind = kind;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ProductDao productDao = (ProductDao) this.dao;
                RoomDatabase database = productDao.database;
                database.beginTransaction();
                try {
                    // Returning from inside try still runs the finally. Because
                    // setTransactionSuccessful has already been called, endTransaction commits
                    // before the id reaches the caller.
                    long jLongValue = productDao.productInsertAdapter.insertAndReturnId((ProductEntity) this.argument);
                    database.setTransactionSuccessful();
                    return Long.valueOf(jLongValue);
                } finally {
                    database.endTransaction();
                }
            }
            case 1: {
                ProductDao productDao2 = (ProductDao) this.dao;
                RoomDatabase database2 = productDao2.database;
                database2.beginTransaction();
                try {
                    EntityInsertAdapter relationAdapter = productDao2.relationInsertAdapter;
                    // argument must be an ArrayList. An empty list inserts nothing but still
                    // commits an empty transaction and returns Unit.
                    ArrayList relations = (ArrayList) this.argument;
                    // Inserts every relation through one shared statement.
                    SupportSQLiteStatement relationStatement = relationAdapter.acquire();
                    try {
                        int size = relations.size();
                        int index = 0;
                        // Each pass rebinds the same statement with the next relation before
                        // executing it, so relations are written in list order.
                        while (index < size) {
                            Object relation = relations.get(index);
                            index++;
                            relationAdapter.bind(relationStatement, relation);
                            relationStatement.executeInsert();
                        }
                    } finally {
                        // The statement is released before the transaction is marked successful.
                        // If any insert throws, release still happens and endTransaction rolls
                        // back every relation inserted so far.
                        relationAdapter.release(relationStatement);
                    }
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ProductGroupDao productGroupDao = (ProductGroupDao) this.dao;
                // clearAdapter is cast to StockSqlStatement, so its SQL is whatever that class's
                // createQuery returns for the index the instance was built with.
                SharedSQLiteStatement sharedSQLiteStatement = (StockSqlStatement) productGroupDao.clearAdapter;
                RoomDatabase database3 = (AppDatabase_Impl) productGroupDao.database;
                SupportSQLiteStatement sqlStatementAcquire = sharedSQLiteStatement.acquire();
                // The argument string is the only bound value. The row id from executeInsert is
                // discarded, and the caller gets Unit.
                sqlStatementAcquire.bindString(1, (String) this.argument);
                try {
                    database3.beginTransaction();
                    try {
                        sqlStatementAcquire.executeInsert();
                        database3.setTransactionSuccessful();
                    } finally {
                        database3.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(sqlStatementAcquire);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ProductGroupDao productGroupDao2 = (ProductGroupDao) this.dao;
                RoomDatabase database4 = (AppDatabase_Impl) productGroupDao2.database;
                database4.beginTransaction();
                try {
                    // Same commit-then-return pattern as kind 0, applied to a ProductGroupEntity.
                    long jLongValue2 = ((EntityInsertAdapter) productGroupDao2.insertAdapter).insertAndReturnId((ProductGroupEntity) this.argument);
                    database4.setTransactionSuccessful();
                    return Long.valueOf(jLongValue2);
                } finally {
                    database4.endTransaction();
                }
            }
            case 4: {
                StockInRecordDao stockInRecordDao = (StockInRecordDao) this.dao;
                RoomDatabase database5 = stockInRecordDao.database;
                database5.beginTransaction();
                try {
                    long jLongValue3 = stockInRecordDao.recordInsertAdapter.insertAndReturnId((StockInRecordEntity) this.argument);
                    database5.setTransactionSuccessful();
                    return Long.valueOf(jLongValue3);
                } finally {
                    database5.endTransaction();
                }
            }
            case 5: {
                StockInRecordDao stockInRecordDao2 = (StockInRecordDao) this.dao;
                SharedSQLiteStatement sharedSQLiteStatement2 = stockInRecordDao2.recordUpdateAdapter;
                RoomDatabase database6 = stockInRecordDao2.database;
                SupportSQLiteStatement sqlStatementAcquire2 = sharedSQLiteStatement2.acquire();
                // Position 1 takes the fixed status FAILED and position 2 the argument string, so
                // the shared statement's SQL must name the status before the key.
                sqlStatementAcquire2.bindString(1, "FAILED");
                sqlStatementAcquire2.bindString(2, (String) this.argument);
                try {
                    database6.beginTransaction();
                    try {
                        sqlStatementAcquire2.executeUpdateDelete();
                        database6.setTransactionSuccessful();
                    } finally {
                        database6.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement2.release(sqlStatementAcquire2);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                StockLifeDaoImpl stockLifeDaoImpl = (StockLifeDaoImpl) this.dao;
                RoomDatabase database7 = stockLifeDaoImpl.database;
                database7.beginTransaction();
                try {
                    // Inserts a StockLifeRecordEntity and returns its row id after the commit, as
                    // in kind 0.
                    long jLongValue4 = stockLifeDaoImpl.__insertAdapterOfStockLifeRecordEntity.insertAndReturnId((StockLifeRecordEntity) this.argument);
                    database7.setTransactionSuccessful();
                    return Long.valueOf(jLongValue4);
                } finally {
                    database7.endTransaction();
                }
            }
            case 7: {
                StockLifeDaoImpl stockLifeDaoImpl2 = (StockLifeDaoImpl) this.dao;
                SharedSQLiteStatement sharedSQLiteStatement3 = stockLifeDaoImpl2.deleteLifeByBarcodeStmt;
                RoomDatabase database8 = stockLifeDaoImpl2.database;
                SupportSQLiteStatement sqlStatementAcquire3 = sharedSQLiteStatement3.acquire();
                // The argument string fills position 1; the number of rows removed is not reported
                // back.
                sqlStatementAcquire3.bindString(1, (String) this.argument);
                try {
                    database8.beginTransaction();
                    try {
                        sqlStatementAcquire3.executeUpdateDelete();
                        database8.setTransactionSuccessful();
                    } finally {
                        database8.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement3.release(sqlStatementAcquire3);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                StockOutRecordDao stockOutRecordDao = (StockOutRecordDao) this.dao;
                SharedSQLiteStatement sharedSQLiteStatement4 = stockOutRecordDao.updateAdapter;
                RoomDatabase database9 = stockOutRecordDao.database;
                SupportSQLiteStatement sqlStatementAcquire4 = sharedSQLiteStatement4.acquire();
                // Same binding as kind 5, on the stock-out dao: FAILED at position 1 and the
                // argument string at position 2.
                sqlStatementAcquire4.bindString(1, "FAILED");
                sqlStatementAcquire4.bindString(2, (String) this.argument);
                try {
                    database9.beginTransaction();
                    try {
                        sqlStatementAcquire4.executeUpdateDelete();
                        database9.setTransactionSuccessful();
                    } finally {
                        database9.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement4.release(sqlStatementAcquire4);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                StockOutRecordDao stockOutRecordDao2 = (StockOutRecordDao) this.dao;
                RoomDatabase database10 = stockOutRecordDao2.database;
                database10.beginTransaction();
                try {
                    long jLongValue5 = stockOutRecordDao2.insertAdapter.insertAndReturnId((StockOutRecordEntity) this.argument);
                    database10.setTransactionSuccessful();
                    return Long.valueOf(jLongValue5);
                } finally {
                    database10.endTransaction();
                }
            }
            case 10: {
                StocktakeDraftDao stocktakeDraftDao = (StocktakeDraftDao) this.dao;
                RoomDatabase database11 = (AppDatabase_Impl) stocktakeDraftDao.database;
                database11.beginTransaction();
                try {
                    // Kinds 10 and 11 insert a draft and a draft item respectively, using the same
                    // commit-then-return pattern.
                    long jLongValue6 = ((EntityInsertAdapter) stocktakeDraftDao.insertDraft).insertAndReturnId((StocktakeDraftEntity) this.argument);
                    database11.setTransactionSuccessful();
                    return Long.valueOf(jLongValue6);
                } finally {
                    database11.endTransaction();
                }
            }
            case 11: {
                StocktakeDraftDao stocktakeDraftDao2 = (StocktakeDraftDao) this.dao;
                RoomDatabase database12 = (AppDatabase_Impl) stocktakeDraftDao2.database;
                database12.beginTransaction();
                try {
                    long jLongValue7 = ((EntityInsertAdapter) stocktakeDraftDao2.insertDraftItem).insertAndReturnId((StocktakeDraftItemEntity) this.argument);
                    database12.setTransactionSuccessful();
                    return Long.valueOf(jLongValue7);
                } finally {
                    database12.endTransaction();
                }
            }
            case 12: {
                SyncQueueDao syncQueueDao = (SyncQueueDao) this.dao;
                RoomDatabase database13 = (AppDatabase_Impl) syncQueueDao.database;
                database13.beginTransaction();
                try {
                    // Inserts a SyncQueueEntity and returns its row id.
                    long jLongValue8 = ((EntityInsertAdapter) syncQueueDao.insertAdapter).insertAndReturnId((SyncQueueEntity) this.argument);
                    database13.setTransactionSuccessful();
                    return Long.valueOf(jLongValue8);
                } finally {
                    database13.endTransaction();
                }
            }
            default: {
                // Reached for kind 13 and for every other kind not listed above. argument must be
                // a RoomSQLiteQuery, and the cursor is opened and fully read inside one
                // transaction.
                r1.q_2 workSpecDao = (r1.q_2) this.dao;
                RoomDatabase database14 = (WorkDatabase_Impl) workSpecDao.a;
                database14.beginTransaction();
                ArrayList arrayList;
                try {
                    Cursor cursorQuery = r1.e.H(database14, (RoomSQLiteQuery) this.argument, true);
                    try {
                        // Both maps are keyed by the text in column 0 and start with one empty
                        // list per distinct key, so repeated keys share a single entry.
                        HashMap tagsById = new HashMap<>();
                        HashMap progressById = new HashMap<>();
                        // First pass collects the ids so both relations can be loaded in bulk.
                        while (cursorQuery.moveToNext()) {
                            // Column 0 is read once for each map, so both maps end up with the
                            // same key set.
                            String string = cursorQuery.getString(0);
                            if ((ArrayList) tagsById.get(string) == null) {
                                tagsById.put(string, new ArrayList<>());
                            }
                            String string2 = cursorQuery.getString(0);
                            if ((ArrayList) progressById.get(string2) == null) {
                                progressById.put(string2, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so that the second loop starts at row 0
                        // again. Without it, the next moveToNext would return false at once and
                        // the result would be empty.
                        cursorQuery.moveToPosition(-1);
                        // The two maps are passed on with their keys in place; the second pass
                        // then reads lists back out of them by the same column-0 key.
                        workSpecDao.b(tagsById);
                        workSpecDao.a(progressById);
                        // Pre-sized to the cursor's row count, since one element is added per row.
                        arrayList = new ArrayList<>(cursorQuery.getCount());
                        while (cursorQuery.moveToNext()) {
                            // The query's column layout is fixed by position. Column 0 is the key
                            // and column 1 the state, and column 2 is the output blob. Columns 3
                            // and 4 hold the attempt count and generation, columns 5 to 12 the
                            // constraint values, and columns 13 to 21 the timing and scheduling
                            // values.
                            boolean idIsNull = cursorQuery.isNull(0);
                            byte[] triggerBytes = null;
                            String id = idIsNull ? null : cursorQuery.getString(0);
                            int state = F2.p_2.z(cursorQuery.getInt(1));
                            i1.g_2 output = i1.g_2.a(cursorQuery.isNull(2) ? null : cursorQuery.getBlob(2));
                            int runAttemptCount = cursorQuery.getInt(3);
                            int generation = cursorQuery.getInt(4);
                            long initialDelay = cursorQuery.getLong(13);
                            long intervalDuration = cursorQuery.getLong(14);
                            long flexDuration = cursorQuery.getLong(15);
                            int backoffPolicy = F2.p_2.w(cursorQuery.getInt(16));
                            long backoffDelay = cursorQuery.getLong(17);
                            long lastEnqueueTime = cursorQuery.getLong(18);
                            int periodCount = cursorQuery.getInt(19);
                            long nextScheduleTime = cursorQuery.getLong(20);
                            int stopReason = cursorQuery.getInt(21);
                            int networkType = F2.p_2.x(cursorQuery.getInt(5));
                            // Integer columns 6 to 9 hold flags, so any non-zero value reads as
                            // true.
                            boolean requiresCharging = cursorQuery.getInt(6) != 0;
                            boolean requiresDeviceIdle = cursorQuery.getInt(7) != 0;
                            boolean requiresBatteryNotLow = cursorQuery.getInt(8) != 0;
                            boolean requiresStorageNotLow = cursorQuery.getInt(9) != 0;
                            long triggerUpdateDelay = cursorQuery.getLong(10);
                            long triggerMaxDelay = cursorQuery.getLong(11);
                            // A null blob in column 12 leaves triggerBytes null when it is passed
                            // on.
                            if (!cursorQuery.isNull(12)) {
                                triggerBytes = cursorQuery.getBlob(12);
                            }
                            LinkedHashSet triggers = F2.p_2.c(triggerBytes);
                            // Columns 5 to 12, together with the trigger set, are combined into
                            // the constraints object before the row object is built.
                            i1.d_2 constraints = new i1.d_2(networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerUpdateDelay, triggerMaxDelay, triggers);
                            ArrayList tags = (ArrayList) tagsById.get(cursorQuery.getString(0));
                            // A key missing from a map yields a fresh empty list, so every row
                            // gets non-null lists.
                            if (tags == null) {
                                tags = new ArrayList<>();
                            }
                            ArrayList progress = (ArrayList) progressById.get(cursorQuery.getString(0));
                            if (progress == null) {
                                progress = new ArrayList<>();
                            }
                            arrayList.add(new r1.n_2(id, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, periodCount, generation, nextScheduleTime, stopReason, tags, progress));
                        }
                        // The transaction is marked successful only after every row is built. An
                        // exception while reading skips this line, and the cursor is still closed
                        // before endTransaction runs.
                        database14.setTransactionSuccessful();
                    } finally {
                        cursorQuery.close();
                    }
                } finally {
                    database14.endTransaction();
                }
                // Returned after the transaction ends. arrayList is assigned on every path that
                // reaches this line, because any earlier failure leaves call by exception.
                return arrayList;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 13 releases its RoomSQLiteQuery here, at garbage collection; every other kind
        // defers to Object.finalize.
        switch (this.kind) {
            case 13:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
