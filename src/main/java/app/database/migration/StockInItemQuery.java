/*
 * Runs one bound RoomSQLiteQuery against the database held by a StockInItemDao and maps the cursor
 * according to an int kind. Kinds 0 and 5, and the default branch that kind 9 reaches, return
 * whole StockInItemEntity lists; kinds 1 and 2 return one entity or null. Kinds 3, 4 and 6 return
 * an Integer from the first column or 0, kind 7 returns StockSummaryRow lists and kind 8 returns
 * StockMoveRow lists. Kinds 0 to 4 and 8 release the query in the finally block that closes the
 * cursor, while kinds 5, 6, 7 and 9 only close the cursor and leave release to finalize(). Every
 * branch closes its cursor in finally, so a mapping failure does not leave it open.
 */
package app.database.migration;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;
import com.cyrorio.cyravia.data.local.StockInItemEntity;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StockInItemQuery implements Callable {
    // Selects which query result shape call() maps.
    public final int kind;
    /**
     * Its database slot is cast to AppDatabase_Impl in every branch of call().
     */
    public final StockInItemDao dao;
    public final RoomSQLiteQuery query;

    public StockInItemQuery(StockInItemDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList<StockInItemEntity> items;
                try {
                    // Columns are found by name, so the select list's order does not matter, but
                    // if any of the nine is missing, getColumnIndexOrThrow throws before a row is
                    // read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
                    int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    // Presized from getCount(); a query with no rows returns an empty list, not
                    // null.
                    items = new ArrayList<StockInItemEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long recordId = cursor.getLong(recordIdIndex);
                        String barcode = cursor.getString(barcodeIndex);
                        int quantity = cursor.getInt(quantityIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        long updateTime = cursor.getLong(updateTimeIndex);
                        // Only serverId is NULL-checked; every other column is read straight into
                        // a primitive or a String.
                        Long serverId = cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex));
                        long storeId = cursor.getLong(storeIdIndex);
                        String syncStatus = cursor.getString(syncStatusIndex);
                        StockInItemEntity stockInItemEntity = new StockInItemEntity(id, recordId, barcode, quantity, createTime, updateTime, serverId, storeId, syncStatus);
                        items.add(stockInItemEntity);
                    }
                }
                finally {
                    cursor.close();
                    // Releasing right after close hands the query back once this single run is
                    // over.
                    query.release();
                }
                return items;
            }
            // moveToFirst maps at most one row; further matching rows are ignored, and an empty
            // result returns null.
            case 1: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                StockInItemEntity result = null;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
                    int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        long recordId = cursor.getLong(recordIdIndex);
                        String barcode = cursor.getString(barcodeIndex);
                        int quantity = cursor.getInt(quantityIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        long updateTime = cursor.getLong(updateTimeIndex);
                        Long serverId = cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex));
                        long storeId = cursor.getLong(storeIdIndex);
                        String syncStatus = cursor.getString(syncStatusIndex);
                        result = new StockInItemEntity(id, recordId, barcode, quantity, createTime, updateTime, serverId, storeId, syncStatus);
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
            // Same single-row mapping and release as kind 1.
            case 2: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                StockInItemEntity result = null;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
                    int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        long recordId = cursor.getLong(recordIdIndex);
                        String barcode = cursor.getString(barcodeIndex);
                        int quantity = cursor.getInt(quantityIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        long updateTime = cursor.getLong(updateTimeIndex);
                        Long serverId = cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex));
                        long storeId = cursor.getLong(storeIdIndex);
                        String syncStatus = cursor.getString(syncStatusIndex);
                        result = new StockInItemEntity(id, recordId, barcode, quantity, createTime, updateTime, serverId, storeId, syncStatus);
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
            // Returns the first column of the first row as an Integer; an empty result gives
            // Integer 0, not null.
            case 3: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // The value is read before finally runs, so the cursor is closed and the query
                    // released after the read but before the caller gets the result.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
            // Same first-column read as kind 3, also releasing the query.
            case 4: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
            // Same list mapping as kind 0, but only the cursor is closed; the query stays acquired
            // until finalize().
            case 5: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false, null);
                ArrayList<StockInItemEntity> items;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
                    int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    items = new ArrayList<StockInItemEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long recordId = cursor.getLong(recordIdIndex);
                        String barcode = cursor.getString(barcodeIndex);
                        int quantity = cursor.getInt(quantityIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        long updateTime = cursor.getLong(updateTimeIndex);
                        Long serverId = cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex));
                        long storeId = cursor.getLong(storeIdIndex);
                        String syncStatus = cursor.getString(syncStatusIndex);
                        StockInItemEntity stockInItemEntity = new StockInItemEntity(id, recordId, barcode, quantity, createTime, updateTime, serverId, storeId, syncStatus);
                        items.add(stockInItemEntity);
                    }
                }
                finally {
                    // The query is not released here, so calling call() again reruns the same
                    // bound query.
                    cursor.close();
                }
                return items;
            }
            // First-column Integer or 0, as in kind 3, but without releasing the query.
            case 6: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false, null);
                try {
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                }
                finally {
                    cursor.close();
                }
            }
            // Reads by position: column 0 as a String, 1 as an int, 2 as a long, whatever the
            // columns are named.
            case 7: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false, null);
                ArrayList<StockSummaryRow> rows;
                try {
                    rows = new ArrayList<StockSummaryRow>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String barcode = cursor.getString(0);
                        int count = cursor.getInt(1);
                        long value = cursor.getLong(2);
                        // StockSummaryRow takes the int first, then the long, then the barcode, so
                        // the read order is rearranged for the call.
                        StockSummaryRow stockSummaryRow = new StockSummaryRow(count, value, barcode);
                        rows.add(stockSummaryRow);
                    }
                }
                finally {
                    cursor.close();
                }
                return rows;
            }
            // Reads four positional columns, a long, two Strings and an int, passes them to
            // StockMoveRow in that same order, then releases the query.
            case 8: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList<StockMoveRow> rows;
                try {
                    rows = new ArrayList<StockMoveRow>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        String first = cursor.getString(1);
                        String second = cursor.getString(2);
                        int count = cursor.getInt(3);
                        StockMoveRow stockMoveRow = new StockMoveRow(id, first, second, count);
                        rows.add(stockMoveRow);
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return rows;
            }
            // Reached by kind 9 and any other unlisted value; maps every row as kind 0 does but
            // keeps the query acquired.
            default: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false, null);
                ArrayList<StockInItemEntity> items;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int recordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordId");
                    int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    items = new ArrayList<StockInItemEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long recordId = cursor.getLong(recordIdIndex);
                        String barcode = cursor.getString(barcodeIndex);
                        int quantity = cursor.getInt(quantityIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        long updateTime = cursor.getLong(updateTimeIndex);
                        Long serverId = cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex));
                        long storeId = cursor.getLong(storeIdIndex);
                        String syncStatus = cursor.getString(syncStatusIndex);
                        StockInItemEntity stockInItemEntity = new StockInItemEntity(id, recordId, barcode, quantity, createTime, updateTime, serverId, storeId, syncStatus);
                        items.add(stockInItemEntity);
                    }
                }
                finally {
                    cursor.close();
                }
                return items;
            }
        }
    }

    // Kinds whose call() does not release the query release it here.
    @Override
    public void finalize() throws Throwable {
        // Kinds 5, 6, 7 and 9 reach branches of call() that close the cursor without releasing the
        // query; kinds 0 to 4 and 8 released it already, so only Object's finalize runs for them.
        switch (this.kind) {
            case 5:
            case 6:
            case 7:
            case 9: {
                this.query.release();
                return;
            }
            default: {
                super.finalize();
                return;
            }
        }
    }
}
