/*
 * Turns one pooled query into a result for a query task. call opens a cursor on the DAO's
 * database, picks a way of reading by kind, and closes the cursor on every path, including the
 * early return for a single row. Kinds 0 and 1 map rows by column name, so their query must select
 * all of these stock_out_record columns. Kind 2 and every other kind read column 0 by position.
 */
package app.database.migration;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.cyrorio.cyravia.data.local.StockOutRecordEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads a stock_out_record query for Room's query flows, by kind: 0 every row as a
 * StockOutRecordEntity, 1 the first row (null when there is none), 2 the int in column 0 of the
 * first row (a COUNT, 0 when there is no row), 4 column 0 of every row as a Long. The query is
 * released when the task is finalized, as the flow re-runs it on every change.
 */
public final class StockOutRecordCallable implements Callable {
    public final StockOutRecordDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public StockOutRecordCallable(StockOutRecordDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // No cancellation signal and no copy of the cursor are asked for; the cursor is read and
        // closed inside this call.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            switch (this.kind) {
                case 0:
                case 1: {
                    List records = new ArrayList(cursor.getCount());
                    // Column indexes are found once, before the loop, and getColumnIndexOrThrow
                    // throws when the query lacks one of these columns.
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int createTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int barcodeCount = CursorUtil.getColumnIndexOrThrow(cursor, "barcodeCount");
                    int totalQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "totalQuantity");
                    int serverId = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeId = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    int clientOpId = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
                    int remark = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
                    while (cursor.moveToNext()) {
                        records.add(new StockOutRecordEntity(cursor.getLong(id), cursor.getLong(createTime), cursor.getLong(updateTime),
                                cursor.getInt(barcodeCount), cursor.getInt(totalQuantity),
                                cursor.isNull(serverId) ? null : Long.valueOf(cursor.getLong(serverId)), cursor.getLong(storeId),
                                cursor.getString(syncStatus), cursor.getString(clientOpId), cursor.getString(remark)));
                        // Kind 1 returns inside the first pass, so with three matching rows only
                        // the first is built and the list never grows past one.
                        if (this.kind == 1) {
                            return records.get(0);
                        }
                    }
                    // Reached only when the loop ran out. For kind 1 that means there was no row
                    // at all; kind 0 gets the list, which is empty if nothing matched.
                    return this.kind == 1 ? null : records;
                }
                case 2:
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                // Every kind other than 0, 1 and 2 reads here, not only 4.
                default: {
                    List values = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        values.add(Long.valueOf(cursor.getLong(0)));
                    }
                    return values;
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        this.query.release();
    }
}
