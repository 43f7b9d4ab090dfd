/*
 * Maps a RoomSQLiteQuery's cursor into results for the stock-in record DAO, and the variant picks
 * the shape. Variant 0 builds a list of StockInRecordEntity from every row; 1, 2 and 3 build one
 * entity from the first row or return null; any other variant collects column 0 of each row as
 * Long ids. Every branch closes its cursor in a finally. Who releases the query depends on the
 * variant, so for variants 2 and 3 the same query object must not be reused after call().
 */
package app.database.migration;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import com.cyrorio.cyravia.data.local.StockInRecordEntity;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads stock_in_record rows (or, for the last variant, the first column as ids) from a query.
 * Variants 2 and 3 release the query right after reading; variants 0, 1 and 4 release it on
 * finalization.
 */
public final class StockInRecordQueryTask implements Callable {
    /**
     * Also read by finalize(), so it decides both the result shape and when the query is released.
     */
    public final int variant;
    public final StockInRecordDao dao;
    /**
     * The caller acquires this query and binds its arguments beforehand. This task only reads from
     * it and, depending on variant, releases it.
     */
    public final RoomSQLiteQuery query;

    public StockInRecordQueryTask(StockInRecordDao dao, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                StockInRecordDao stockInRecordDao = this.dao;
                // With false and null, the cursor is used directly, without a copy and without a
                // cancellation signal.
                Cursor p = DBUtil.query(stockInRecordDao.database, this.query, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop. A missing column
                    // throws IllegalArgumentException before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(p, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(p, "createTime");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(p, "updateTime");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(p, "barcodeCount");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(p, "totalQuantity");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(p, "serverId");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(p, "storeId");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(p, "syncStatus");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(p, "clientOpId");
                    // getCount sizes the list up front: a 12-row cursor gives capacity 12, so
                    // adding rows never regrows it.
                    ArrayList arrayList = new ArrayList(p.getCount());
                    while (p.moveToNext()) {
                        // serverId is the only column checked with isNull: a NULL cell becomes a
                        // null Long, otherwise its long is boxed. Every other column is read
                        // directly, in the entity constructor's parameter order.
                        arrayList.add(new StockInRecordEntity(p.getLong(columnIndexOrThrow), p.getLong(columnIndexOrThrow2), p.getLong(columnIndexOrThrow3), p.getInt(columnIndexOrThrow4), p.getInt(columnIndexOrThrow5), p.isNull(columnIndexOrThrow6) ? null : Long.valueOf(p.getLong(columnIndexOrThrow6)), p.getLong(columnIndexOrThrow7), p.getString(columnIndexOrThrow8), p.getString(columnIndexOrThrow9)));
                    }
                    // An empty cursor returns an empty list, not null.
                    return arrayList;
                } finally {
                    p.close();
                }
            case 1:
                StockInRecordDao stockInRecordDao2 = this.dao;
                Cursor p2 = DBUtil.query(stockInRecordDao2.database, this.query, false, null);
                try {
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(p2, "id");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(p2, "createTime");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(p2, "updateTime");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(p2, "barcodeCount");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(p2, "totalQuantity");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(p2, "serverId");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(p2, "storeId");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(p2, "syncStatus");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(p2, "clientOpId");
                    // Stays null when the cursor has no row. When there are several rows, only the
                    // first is mapped.
                    StockInRecordEntity stockInRecordEntity = null;
                    if (p2.moveToFirst()) {
                        stockInRecordEntity = new StockInRecordEntity(p2.getLong(columnIndexOrThrow10), p2.getLong(columnIndexOrThrow11), p2.getLong(columnIndexOrThrow12), p2.getInt(columnIndexOrThrow13), p2.getInt(columnIndexOrThrow14), p2.isNull(columnIndexOrThrow15) ? null : Long.valueOf(p2.getLong(columnIndexOrThrow15)), p2.getLong(columnIndexOrThrow16), p2.getString(columnIndexOrThrow17), p2.getString(columnIndexOrThrow18));
                    }
                    return stockInRecordEntity;
                } finally {
                    p2.close();
                }
            // Same single-row mapping as case 1, but this branch releases the query in its
            // finally, after the cursor closes.
            case 2:
                StockInRecordDao stockInRecordDao3 = this.dao;
                RoomSQLiteQuery roomSqlQuery = this.query;
                Cursor p3 = DBUtil.query(stockInRecordDao3.database, roomSqlQuery, false, null);
                try {
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(p3, "id");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(p3, "createTime");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(p3, "updateTime");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(p3, "barcodeCount");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(p3, "totalQuantity");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(p3, "serverId");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(p3, "storeId");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(p3, "syncStatus");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(p3, "clientOpId");
                    StockInRecordEntity stockInRecordEntity2 = null;
                    if (p3.moveToFirst()) {
                        stockInRecordEntity2 = new StockInRecordEntity(p3.getLong(columnIndexOrThrow19), p3.getLong(columnIndexOrThrow20), p3.getLong(columnIndexOrThrow21), p3.getInt(columnIndexOrThrow22), p3.getInt(columnIndexOrThrow23), p3.isNull(columnIndexOrThrow24) ? null : Long.valueOf(p3.getLong(columnIndexOrThrow24)), p3.getLong(columnIndexOrThrow25), p3.getString(columnIndexOrThrow26), p3.getString(columnIndexOrThrow27));
                    }
                    return stockInRecordEntity2;
                } finally {
                    p3.close();
                    // finalize skips variants 2 and 3, so this is the only place their query is
                    // released.
                    roomSqlQuery.release();
                }
            // Behaves exactly like case 2: it maps one row and releases the query here.
            case 3:
                StockInRecordDao stockInRecordDao4 = this.dao;
                RoomSQLiteQuery roomSqlQuery2 = this.query;
                Cursor p4 = DBUtil.query(stockInRecordDao4.database, roomSqlQuery2, false, null);
                try {
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(p4, "id");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(p4, "createTime");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(p4, "updateTime");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(p4, "barcodeCount");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(p4, "totalQuantity");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(p4, "serverId");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(p4, "storeId");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(p4, "syncStatus");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(p4, "clientOpId");
                    StockInRecordEntity stockInRecordEntity3 = null;
                    if (p4.moveToFirst()) {
                        stockInRecordEntity3 = new StockInRecordEntity(p4.getLong(columnIndexOrThrow28), p4.getLong(columnIndexOrThrow29), p4.getLong(columnIndexOrThrow30), p4.getInt(columnIndexOrThrow31), p4.getInt(columnIndexOrThrow32), p4.isNull(columnIndexOrThrow33) ? null : Long.valueOf(p4.getLong(columnIndexOrThrow33)), p4.getLong(columnIndexOrThrow34), p4.getString(columnIndexOrThrow35), p4.getString(columnIndexOrThrow36));
                    }
                    return stockInRecordEntity3;
                } finally {
                    p4.close();
                    roomSqlQuery2.release();
                }
            // Reached for 4 and for any value outside 0 to 3. Whatever the query's first column
            // holds is read as a long.
            default:
                StockInRecordDao stockInRecordDao5 = this.dao;
                Cursor p5 = DBUtil.query(stockInRecordDao5.database, this.query, false, null);
                try {
                    // Column 0 of each row is read with getLong and boxed, so rows holding 3, 8
                    // and 15 yield [3, 8, 15] in cursor order.
                    ArrayList arrayList2 = new ArrayList(p5.getCount());
                    while (p5.moveToNext()) {
                        arrayList2.add(Long.valueOf(p5.getLong(0)));
                    }
                    return arrayList2;
                } finally {
                    // Only the cursor closes here; the query's release for variant 4 happens in
                    // finalize.
                    p5.close();
                }
        }
    }

    /**
     * Runs when the garbage collector finalizes this task. For variants 0, 1 and 4 the query
     * therefore goes back to the pool only then, not when call() returns. Variants 2 and 3 have
     * already released it inside call().
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.variant) {
            case 0:
            case 1:
            case 4:
                // Returns after releasing, without calling super.finalize. Object's own finalize
                // does nothing, so no step is lost.
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
