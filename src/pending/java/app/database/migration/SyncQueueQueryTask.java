package app.database.migration;

import android.database.Cursor;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;
import com.cyrorio.cyravia.data.local.SyncQueueEntity;
import androidx.room.RoomSQLiteQuery;
import app.shared.DbUtil;
import util.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads the sync queue. Types 0 and 1 return lists of queue entries, while 2 and any other value
 * return a single count. Only the default type keeps its statement after call(), so that task can
 * run repeatedly and relies on finalize() to release it.
 */
public final class SyncQueueQueryTask implements Callable {
    public final SyncQueueDao dao;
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
                Cursor query = DbUtil.query(appDatabase_Impl, roomSqlQuery, false);
                try {
                    // Columns are found by name, so the query may return them in any order, but
                    // all eight must be present.
                    int findColumnIndexOrThrow = AppUtils.findColumnIndexOrThrow(query, "id");
                    int findColumnIndexOrThrow2 = AppUtils.findColumnIndexOrThrow(query, "clientOpId");
                    int findColumnIndexOrThrow3 = AppUtils.findColumnIndexOrThrow(query, "op");
                    int findColumnIndexOrThrow4 = AppUtils.findColumnIndexOrThrow(query, "payloadJson");
                    int findColumnIndexOrThrow5 = AppUtils.findColumnIndexOrThrow(query, "retryCount");
                    int findColumnIndexOrThrow6 = AppUtils.findColumnIndexOrThrow(query, "nextRetryAt");
                    int findColumnIndexOrThrow7 = AppUtils.findColumnIndexOrThrow(query, "status");
                    int findColumnIndexOrThrow8 = AppUtils.findColumnIndexOrThrow(query, "createdAt");
                    // Presized from the row count. No rows give an empty list.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // No column is checked for NULL, so every field is read as stored.
                        arrayList.add(new SyncQueueEntity(query.getLong(findColumnIndexOrThrow), query.getString(findColumnIndexOrThrow2), query.getString(findColumnIndexOrThrow3), query.getString(findColumnIndexOrThrow4), query.getInt(findColumnIndexOrThrow5), query.getLong(findColumnIndexOrThrow6), query.getString(findColumnIndexOrThrow7), query.getLong(findColumnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // Released after one run, so the statement cannot be counted on after the
                    // first call.
                    roomSqlQuery.release();
                }
            case 1:
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) syncQueueDao.database;
                RoomSQLiteQuery roomSqlQuery2 = this.statement;
                Cursor query2 = DbUtil.query(appDatabase_Impl2, roomSqlQuery2, false);
                try {
                    int findColumnIndexOrThrow9 = AppUtils.findColumnIndexOrThrow(query2, "id");
                    int findColumnIndexOrThrow10 = AppUtils.findColumnIndexOrThrow(query2, "clientOpId");
                    int findColumnIndexOrThrow11 = AppUtils.findColumnIndexOrThrow(query2, "op");
                    int findColumnIndexOrThrow12 = AppUtils.findColumnIndexOrThrow(query2, "payloadJson");
                    int findColumnIndexOrThrow13 = AppUtils.findColumnIndexOrThrow(query2, "retryCount");
                    int findColumnIndexOrThrow14 = AppUtils.findColumnIndexOrThrow(query2, "nextRetryAt");
                    int findColumnIndexOrThrow15 = AppUtils.findColumnIndexOrThrow(query2, "status");
                    int findColumnIndexOrThrow16 = AppUtils.findColumnIndexOrThrow(query2, "createdAt");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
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
                Cursor query3 = DbUtil.query(appDatabase_Impl3, roomSqlQuery3, false);
                try {
                    // The first column of the first row, or 0 when the query returns no row.
                    return Integer.valueOf(query3.moveToFirst() ? query3.getInt(0) : 0);
                } finally {
                    query3.close();
                    roomSqlQuery3.release();
                }
            default:
                Cursor query4 = DbUtil.query((AppDatabase_Impl) syncQueueDao.database, this.statement, false);
                try {
                    // Same reading as type 2, but the statement stays bound for another call and
                    // is released in finalize().
                    return Integer.valueOf(query4.moveToFirst() ? query4.getInt(0) : 0);
                } finally {
                    query4.close();
                }
        }
    }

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
