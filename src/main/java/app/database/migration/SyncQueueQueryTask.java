/*
 * Reads the sync queue through a RoomSQLiteQuery that the caller has built, using SyncQueueDao's
 * database. Types 0 and 1 map every row onto a SyncQueueEntity and return the list, using the
 * columns id, clientOpId, op, payloadJson, retryCount, nextRetryAt, status and createdAt. Type 2
 * and any other value return the int in the first column of the first row. Types 0, 1 and 2
 * release the query inside call(), while the default branch leaves that to finalize().
 */
package app.database.migration;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;
import com.cyrorio.cyravia.data.local.SyncQueueEntity;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SyncQueueQueryTask implements Callable {
    public final SyncQueueDao dao;
    /**
     * Chooses the branch in call(). finalize() acts only when this value is 3, which falls into
     * the default count read.
     */
    public final int type;
    public final RoomSQLiteQuery statement;

    public SyncQueueQueryTask(SyncQueueDao syncQueueDao, RoomSQLiteQuery roomSqlQuery, int i) {
        this.type = i;
        this.dao = syncQueueDao;
        this.statement = roomSqlQuery;
    }

    public final Object call() {
        SyncQueueDao syncQueueDao = this.dao;
        switch (this.type) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) syncQueueDao.database;
                RoomSQLiteQuery roomSqlQuery = this.statement;
                Cursor query = DBUtil.query(appDatabase_Impl, roomSqlQuery, false, null);
                try {
                    // Indexes are resolved by name once per call. A result missing any of the
                    // eight columns throws before any row is read.
                    int findColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int findColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "clientOpId");
                    int findColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "op");
                    int findColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "payloadJson");
                    int findColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "retryCount");
                    int findColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "nextRetryAt");
                    int findColumnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int findColumnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    // The list is presized to the row count, and an empty result yields an empty
                    // list rather than null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // No column is null-checked here. retryCount is read as an int, id and the
                        // two timestamps as longs, and the rest as strings, in constructor order.
                        arrayList.add(new SyncQueueEntity(query.getLong(findColumnIndexOrThrow), query.getString(findColumnIndexOrThrow2), query.getString(findColumnIndexOrThrow3), query.getString(findColumnIndexOrThrow4), query.getInt(findColumnIndexOrThrow5), query.getLong(findColumnIndexOrThrow6), query.getString(findColumnIndexOrThrow7), query.getLong(findColumnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomSqlQuery.release();
                }
            case 1:
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) syncQueueDao.database;
                RoomSQLiteQuery roomSqlQuery2 = this.statement;
                Cursor query2 = DBUtil.query(appDatabase_Impl2, roomSqlQuery2, false, null);
                try {
                    int findColumnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int findColumnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "clientOpId");
                    int findColumnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "op");
                    int findColumnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "payloadJson");
                    int findColumnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "retryCount");
                    int findColumnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "nextRetryAt");
                    int findColumnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "status");
                    int findColumnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "createdAt");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Uses the same mapping as case 0. The two branches differ only in which
                        // query the caller built.
                        arrayList2.add(new SyncQueueEntity(query2.getLong(findColumnIndexOrThrow9), query2.getString(findColumnIndexOrThrow10), query2.getString(findColumnIndexOrThrow11), query2.getString(findColumnIndexOrThrow12), query2.getInt(findColumnIndexOrThrow13), query2.getLong(findColumnIndexOrThrow14), query2.getString(findColumnIndexOrThrow15), query2.getLong(findColumnIndexOrThrow16)));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                    roomSqlQuery2.release();
                }
            case 2:
                AppDatabase_Impl appDatabase_Impl3 = (AppDatabase_Impl) syncQueueDao.database;
                RoomSQLiteQuery roomSqlQuery3 = this.statement;
                Cursor query3 = DBUtil.query(appDatabase_Impl3, roomSqlQuery3, false, null);
                try {
                    // An empty result gives 0. Otherwise the value is column 0 of the first row,
                    // so a first row holding 5 yields Integer 5.
                    return Integer.valueOf(query3.moveToFirst() ? query3.getInt(0) : 0);
                } finally {
                    query3.close();
                    roomSqlQuery3.release();
                }
            default:
                Cursor query4 = DBUtil.query((AppDatabase_Impl) syncQueueDao.database, this.statement, false, null);
                try {
                    // Performs the same read as case 2, but the query is not released here. It
                    // stays with the task until finalize() runs.
                    return Integer.valueOf(query4.moveToFirst() ? query4.getInt(0) : 0);
                } finally {
                    query4.close();
                }
        }
    }

    /**
     * Runs only when the task is garbage-collected, so for type 3 the pooled query is held until
     * then. Other types call Object.finalize.
     */
    public void finalize() throws Throwable {
        // The query that call() leaves unreleased is released here.
        switch (this.type) {
            case 3:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
