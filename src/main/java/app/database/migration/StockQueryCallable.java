/*
 * Runs one read query on the owning DAO's database and turns the cursor into Java objects, with
 * queryId choosing the mapping. Id 0, and every id without its own case, builds a list of
 * StockOutItemEntity from columns looked up by name. Ids 1 and 2 map only the first row or return
 * null, and 3, 4 and 5 return column 0 of the first row as an Integer, or 0 when there is no row.
 * Ids 6 and 7 build StockSummaryRow and StockMoveRow lists by column position. Every branch closes
 * its cursor in finally, and releasing the statement is split between call() and finalize() by
 * queryId.
 */
package app.database.migration;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;


import com.cyrorio.cyravia.data.local.AppDatabase_Impl;
import com.cyrorio.cyravia.data.local.StockOutItemEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StockQueryCallable implements Callable {
    /**
     * Read by both call() and finalize(), so changing which branch releases the statement means
     * changing both switches together.
     */
    public final int queryId;
    public final StockOutDao owner;
    /**
     * Arrives already built; the branches that release it hand it back to Room's query pool, so a
     * second call() would run a statement no longer held here.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    public StockQueryCallable(StockOutDao owner, androidx.room.RoomSQLiteQuery statement, int queryId) {
        this.queryId = queryId;
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Each case returns from inside its own try, so no case falls through to the next.
        switch (queryId) {
            case 0: {
                // The cast assumes the DAO's database field holds an AppDatabase_Impl; any other
                // type throws ClassCastException before the query runs.
                AppDatabase_Impl appDatabaseImpl = (AppDatabase_Impl) owner.database;
                // This local copy of the field is the object released in the finally below.
                androidx.room.RoomSQLiteQuery statement = this.statement;
                // maybeCopy false returns the cursor as SQLite yields it, and the null
                // cancellation signal means this read cannot be cancelled once started.
                Cursor _cursor = DBUtil.query(appDatabaseImpl, statement, false, null);
                try {
                    // Columns are resolved by name once before the loop, so the SELECT may list
                    // them in any order; a missing column throws IllegalArgumentException before
                    // any row is mapped.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
                    int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
                    int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    // createTime and updateTime are read as raw longs, with no unit conversion.
                    int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
                    int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
                    int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    int _cursorIndexOfOverStockQty = CursorUtil.getColumnIndexOrThrow(_cursor, "overStockQty");
                    // getCount only sizes the list; an empty result returns an empty list, never
                    // null.
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row once and
                    // exits at once when there are no rows.
                    while (_cursor.moveToNext()) {
                        Long _tmpServerId;
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        long _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
                        String _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                        int _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                        long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        long _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        // serverId is the only column checked with isNull, so SQL NULL maps to a
                        // null Long while the other numeric columns are read as primitives.
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        long _tmpStoreId = _cursor.getLong(_cursorIndexOfStoreId);
                        // syncStatus is kept as the stored string; no conversion to another type
                        // happens here.
                        String _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
                        int _tmpOverStockQty = _cursor.getInt(_cursorIndexOfOverStockQty);
                        // Argument order must match the StockOutItemEntity constructor: id,
                        // recordId, barcode, quantity, createTime, updateTime, serverId, storeId,
                        // syncStatus, overStockQty.
                        _result.add(new StockOutItemEntity(_tmpId, _tmpRecordId, _tmpBarcode, _tmpQuantity, _tmpCreateTime, _tmpUpdateTime, _tmpServerId, _tmpStoreId, _tmpSyncStatus, _tmpOverStockQty));
                    }
                    // Returning inside try still runs the finally, so the list is complete before
                    // the cursor closes.
                    return _result;
                } finally {
                    // The cursor closes before statement.release(), and both calls run even if a lookup
                    // or row mapping throws.
                    _cursor.close();
                    statement.release();
                }
            }
            case 1: {
                AppDatabase_Impl appDatabaseImpl1 = (AppDatabase_Impl) owner.database;
                androidx.room.RoomSQLiteQuery statement1 = this.statement;
                Cursor _cursor1 = DBUtil.query(appDatabaseImpl1, statement1, false, null);
                try {
                    int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor1, "id");
                    int _cursorIndexOfRecordId1 = CursorUtil.getColumnIndexOrThrow(_cursor1, "recordId");
                    int _cursorIndexOfBarcode1 = CursorUtil.getColumnIndexOrThrow(_cursor1, "barcode");
                    int _cursorIndexOfQuantity1 = CursorUtil.getColumnIndexOrThrow(_cursor1, "quantity");
                    int _cursorIndexOfCreateTime1 = CursorUtil.getColumnIndexOrThrow(_cursor1, "createTime");
                    int _cursorIndexOfUpdateTime1 = CursorUtil.getColumnIndexOrThrow(_cursor1, "updateTime");
                    int _cursorIndexOfServerId1 = CursorUtil.getColumnIndexOrThrow(_cursor1, "serverId");
                    int _cursorIndexOfStoreId1 = CursorUtil.getColumnIndexOrThrow(_cursor1, "storeId");
                    int _cursorIndexOfSyncStatus1 = CursorUtil.getColumnIndexOrThrow(_cursor1, "syncStatus");
                    int _cursorIndexOfOverStockQty1 = CursorUtil.getColumnIndexOrThrow(_cursor1, "overStockQty");
                    // Only the first row is mapped; later rows are ignored and an empty result
                    // yields null, so callers must handle null.
                    if (_cursor1.moveToFirst()) {
                        Long _tmpServerId1;
                        long _tmpId1 = _cursor1.getLong(_cursorIndexOfId1);
                        long _tmpRecordId2 = _cursor1.getLong(_cursorIndexOfRecordId1);
                        String _tmpBarcode1 = _cursor1.getString(_cursorIndexOfBarcode1);
                        int _tmpQuantity1 = _cursor1.getInt(_cursorIndexOfQuantity1);
                        long _tmpCreateTime1 = _cursor1.getLong(_cursorIndexOfCreateTime1);
                        long _tmpUpdateTime1 = _cursor1.getLong(_cursorIndexOfUpdateTime1);
                        // As in case 0, only serverId may come back null.
                        if (_cursor1.isNull(_cursorIndexOfServerId1)) {
                            _tmpServerId1 = null;
                        } else {
                            _tmpServerId1 = _cursor1.getLong(_cursorIndexOfServerId1);
                        }
                        long _tmpStoreId1 = _cursor1.getLong(_cursorIndexOfStoreId1);
                        String _tmpSyncStatus1 = _cursor1.getString(_cursorIndexOfSyncStatus1);
                        int _tmpOverStockQty1 = _cursor1.getInt(_cursorIndexOfOverStockQty1);
                        return new StockOutItemEntity(_tmpId1, _tmpRecordId2, _tmpBarcode1, _tmpQuantity1, _tmpCreateTime1, _tmpUpdateTime1, _tmpServerId1, _tmpStoreId1, _tmpSyncStatus1, _tmpOverStockQty1);
                    }
                    return null;
                } finally {
                    _cursor1.close();
                    statement1.release();
                }
            }
            case 2: {
                AppDatabase_Impl appDatabaseImpl2 = (AppDatabase_Impl) owner.database;
                androidx.room.RoomSQLiteQuery statement2 = this.statement;
                Cursor _cursor2 = DBUtil.query(appDatabaseImpl2, statement2, false, null);
                try {
                    int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "id");
                    int _cursorIndexOfRecordId3 = CursorUtil.getColumnIndexOrThrow(_cursor2, "recordId");
                    int _cursorIndexOfBarcode2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "barcode");
                    int _cursorIndexOfQuantity2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "quantity");
                    int _cursorIndexOfCreateTime2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "createTime");
                    int _cursorIndexOfUpdateTime2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "updateTime");
                    int _cursorIndexOfServerId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "serverId");
                    int _cursorIndexOfStoreId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "storeId");
                    int _cursorIndexOfSyncStatus2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "syncStatus");
                    int _cursorIndexOfOverStockQty2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "overStockQty");
                    // Same mapping as case 1; which rows it sees depends only on the statement
                    // passed to the constructor.
                    if (_cursor2.moveToFirst()) {
                        Long _tmpServerId2;
                        long _tmpId2 = _cursor2.getLong(_cursorIndexOfId2);
                        long _tmpRecordId4 = _cursor2.getLong(_cursorIndexOfRecordId3);
                        String _tmpBarcode2 = _cursor2.getString(_cursorIndexOfBarcode2);
                        int _tmpQuantity2 = _cursor2.getInt(_cursorIndexOfQuantity2);
                        long _tmpCreateTime2 = _cursor2.getLong(_cursorIndexOfCreateTime2);
                        long _tmpUpdateTime2 = _cursor2.getLong(_cursorIndexOfUpdateTime2);
                        if (_cursor2.isNull(_cursorIndexOfServerId2)) {
                            _tmpServerId2 = null;
                        } else {
                            _tmpServerId2 = _cursor2.getLong(_cursorIndexOfServerId2);
                        }
                        long _tmpStoreId2 = _cursor2.getLong(_cursorIndexOfStoreId2);
                        String _tmpSyncStatus2 = _cursor2.getString(_cursorIndexOfSyncStatus2);
                        int _tmpOverStockQty2 = _cursor2.getInt(_cursorIndexOfOverStockQty2);
                        return new StockOutItemEntity(_tmpId2, _tmpRecordId4, _tmpBarcode2, _tmpQuantity2, _tmpCreateTime2, _tmpUpdateTime2, _tmpServerId2, _tmpStoreId2, _tmpSyncStatus2, _tmpOverStockQty2);
                    }
                    return null;
                } finally {
                    _cursor2.close();
                    statement2.release();
                }
            }
            case 3:
                AppDatabase_Impl appDatabaseImpl3 = (AppDatabase_Impl) owner.database;
                androidx.room.RoomSQLiteQuery statement3 = this.statement;
                Cursor _cursor3 = DBUtil.query(appDatabaseImpl3, statement3, false, null);
                try {
                    if (_cursor3.moveToFirst()) {
                        // getInt reads column 0 whatever its name, and the value is boxed to
                        // Integer because call() returns Object.
                        Integer _tmp = _cursor3.getInt(0);
                        return _tmp;
                    }
                    // An empty result and a stored 0 both return 0, so callers cannot tell them
                    // apart.
                    return 0;
                } finally {
                    _cursor3.close();
                    // Release comes after close, matching cases 0 to 2.
                    statement3.release();
                }
            case 4: {
                AppDatabase_Impl appDatabaseImpl4 = (AppDatabase_Impl) owner.database;
                androidx.room.RoomSQLiteQuery statement4 = this.statement;
                Cursor _cursor4 = DBUtil.query(appDatabaseImpl4, statement4, false, null);
                try {
                    // Identical to case 3, including the 0 returned for no row.
                    if (_cursor4.moveToFirst()) {
                        Integer _tmp1 = _cursor4.getInt(0);
                        return _tmp1;
                    }
                    return 0;
                } finally {
                    _cursor4.close();
                    statement4.release();
                }
            }
            // Unlike cases 3 and 4, this branch does not call statement.release() after closing the
            // cursor; finalize does it.
            case 5: {
                // Unlike most other cases, the field is passed directly instead of through a local
                // copy; the effect is the same.
                Cursor _cursor5 = DBUtil.query((AppDatabase_Impl) owner.database, statement, false, null);
                try {
                    // Same first-column read as cases 3 and 4: a single row holding 7 returns 7,
                    // and no rows return 0.
                    if (_cursor5.moveToFirst()) {
                        Integer _tmp2 = _cursor5.getInt(0);
                        return _tmp2;
                    }
                    return 0;
                } finally {
                    _cursor5.close();
                }
            }
            case 6: {
                Cursor _cursor6 = DBUtil.query((AppDatabase_Impl) owner.database, statement, false, null);
                try {
                    // Columns are read by position (0 as String, 1 as int, 2 as long), so the
                    // SELECT must list them in that order; the constructor takes them as int,
                    // long, String.
                    ArrayList arrayList = new ArrayList(_cursor6.getCount());
                    while (_cursor6.moveToNext()) {
                        // For example, a row ("A1", 5, 42) becomes StockSummaryRow(5, 42L, "A1").
                        StockSummaryRow stockSummaryRow = new StockSummaryRow(_cursor6.getInt(1), _cursor6.getLong(2), _cursor6.getString(0));
                        arrayList.add(stockSummaryRow);
                    }
                    return arrayList;
                } finally {
                    _cursor6.close();
                }
            }
            case 7: {
                AppDatabase_Impl appDatabaseImpl5 = (AppDatabase_Impl) owner.database;
                androidx.room.RoomSQLiteQuery statement5 = this.statement;
                Cursor _cursor7 = DBUtil.query(appDatabaseImpl5, statement5, false, null);
                try {
                    // Sized from getCount; an empty result returns an empty list.
                    ArrayList arrayList2 = new ArrayList(_cursor7.getCount());
                    while (_cursor7.moveToNext()) {
                        // Positions 0 to 3 map to moveTime, kind, barcode and quantity. A NULL in
                        // column 1 or 2 makes getString return null and the StockMoveRow
                        // constructor throw, and the finally still closes the cursor and releases
                        // the statement.
                        StockMoveRow _item = new StockMoveRow(_cursor7.getLong(0), _cursor7.getString(1), _cursor7.getString(2), _cursor7.getInt(3));
                        arrayList2.add(_item);
                    }
                    return arrayList2;
                } finally {
                    _cursor7.close();
                    statement5.release();
                }
            }
            // Any queryId other than 0 to 7 lands here and builds the same entity list as case 0.
            // The finally block does not call statement.release(), and finalize does so only for queryId
            // 8.
            default: {
                Cursor _cursor8 = DBUtil.query((AppDatabase_Impl) owner.database, statement, false, null);
                try {
                    int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursor8, "id");
                    int _cursorIndexOfRecordId5 = CursorUtil.getColumnIndexOrThrow(_cursor8, "recordId");
                    int _cursorIndexOfBarcode3 = CursorUtil.getColumnIndexOrThrow(_cursor8, "barcode");
                    int _cursorIndexOfQuantity3 = CursorUtil.getColumnIndexOrThrow(_cursor8, "quantity");
                    int _cursorIndexOfCreateTime3 = CursorUtil.getColumnIndexOrThrow(_cursor8, "createTime");
                    int _cursorIndexOfUpdateTime3 = CursorUtil.getColumnIndexOrThrow(_cursor8, "updateTime");
                    int _cursorIndexOfServerId3 = CursorUtil.getColumnIndexOrThrow(_cursor8, "serverId");
                    int _cursorIndexOfStoreId3 = CursorUtil.getColumnIndexOrThrow(_cursor8, "storeId");
                    int _cursorIndexOfSyncStatus3 = CursorUtil.getColumnIndexOrThrow(_cursor8, "syncStatus");
                    int _cursorIndexOfOverStockQty3 = CursorUtil.getColumnIndexOrThrow(_cursor8, "overStockQty");
                    // The mapping is the same as case 0 line for line, so a column change must be
                    // made in both places.
                    ArrayList _result3 = new ArrayList(_cursor8.getCount());
                    while (_cursor8.moveToNext()) {
                        Long _tmpServerId3;
                        long _tmpId3 = _cursor8.getLong(_cursorIndexOfId3);
                        long _tmpRecordId6 = _cursor8.getLong(_cursorIndexOfRecordId5);
                        String _tmpBarcode3 = _cursor8.getString(_cursorIndexOfBarcode3);
                        int _tmpQuantity3 = _cursor8.getInt(_cursorIndexOfQuantity3);
                        long _tmpCreateTime3 = _cursor8.getLong(_cursorIndexOfCreateTime3);
                        long _tmpUpdateTime3 = _cursor8.getLong(_cursorIndexOfUpdateTime3);
                        if (_cursor8.isNull(_cursorIndexOfServerId3)) {
                            _tmpServerId3 = null;
                        } else {
                            _tmpServerId3 = _cursor8.getLong(_cursorIndexOfServerId3);
                        }
                        long _tmpStoreId3 = _cursor8.getLong(_cursorIndexOfStoreId3);
                        String _tmpSyncStatus3 = _cursor8.getString(_cursorIndexOfSyncStatus3);
                        int _tmpOverStockQty3 = _cursor8.getInt(_cursorIndexOfOverStockQty3);
                        _result3.add(new StockOutItemEntity(_tmpId3, _tmpRecordId6, _tmpBarcode3, _tmpQuantity3, _tmpCreateTime3, _tmpUpdateTime3, _tmpServerId3, _tmpStoreId3, _tmpSyncStatus3, _tmpOverStockQty3));
                    }
                    return _result3;
                } finally {
                    _cursor8.close();
                }
            }
        }
    }

    // Queries that are run repeatedly keep their statement until this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // These ids are the ones whose query branch leaves out statement.release(). Every other id goes
        // to the superclass.
        switch (queryId) {
            // The JVM decides when finalize runs, so the time these ids release their statement is
            // not tied to when call() returns.
            case 5:
                statement.release();
                break;
            case 6:
                statement.release();
                break;
            // Id 8 is the only default-branch id released here; cases 5, 6 and 8 each release once
            // and break before super.finalize.
            case 8:
                statement.release();
                break;
            default:
                // Object.finalize does nothing, so no id reaching this line releases the statement
                // here; ids 0 to 4 and 7 already did so in call().
                super.finalize();
        }
    }
}
