/*
 * Reads stocktake drafts and their items through a RoomSQLiteQuery that the caller has already
 * built and bound, and maps cursor rows onto entity objects. The type chosen at construction sets
 * the shape of the result. Cases 0 and 1 return the first row as a StocktakeDraftEntity or null.
 * Case 2 returns an Integer taken from the first column. Cases 3 and 4 return every row as a list
 * of StocktakeDraftItemEntity. Any other value returns the first item or null.
 * StocktakeDraftDao.loadFirstDraft builds one of these with type 1 and hands it to
 * CoroutinesRoom.execute. Cases 1, 2, 4 and the default release the query at the end of call(),
 * while cases 0 and 3 leave that to finalize().
 */
package app.database.migration;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;
import com.cyrorio.cyravia.data.local.StocktakeDraftEntity;
import com.cyrorio.cyravia.data.local.StocktakeDraftItemEntity;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Each instance pairs one query with one result shape. The cursor is closed in a finally block in
 * every branch, so a missing column or a mapping error still frees it.
 */
public final class DraftQueryTask implements Callable {
    /**
     * Selects the branch in both call() and finalize(). Values 0 to 4 each have their own branch,
     * and every other value falls to the single-item read.
     */
    public final int type;
    public final StocktakeDraftDao dao;
    /**
     * The branches that release this query in call() give it back to Room's shared query pool,
     * where a later acquire() may hand the same object out again.
     */
    public final RoomSQLiteQuery statement;

    public DraftQueryTask(StocktakeDraftDao stocktakeDraftDao, RoomSQLiteQuery roomSqlQuery, int i) {
        this.type = i;
        this.dao = stocktakeDraftDao;
        this.statement = roomSqlQuery;
    }

    public final Object call() {
        switch (this.type) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery roomSqlQuery = this.statement;
                // The query runs without copying the cursor and without a cancellation signal. The
                // finally below closes the returned cursor.
                Cursor query = DBUtil.query(appDatabase_Impl, roomSqlQuery, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read.
                    // getColumnIndexOrThrow throws if the result lacks a column, so the query must
                    // select all seven.
                    int findColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int findColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "mode");
                    int findColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "clientRef");
                    int findColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int findColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int findColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    int findColumnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "submitPayload");
                    StocktakeDraftEntity stocktakeDraftEntity = null;
                    // moveToFirst is false for an empty result, which leaves the entity null. Only
                    // the first row is mapped, even if the query returns more.
                    if (query.moveToFirst()) {
                        // submitPayload is the only column checked for SQL NULL and mapped to a
                        // Java null. The two longs are read with getLong and the other strings
                        // with getString, in constructor order.
                        stocktakeDraftEntity = new StocktakeDraftEntity(query.getLong(findColumnIndexOrThrow), query.getString(findColumnIndexOrThrow2), query.getString(findColumnIndexOrThrow3), query.getString(findColumnIndexOrThrow4), query.getLong(findColumnIndexOrThrow5), query.getLong(findColumnIndexOrThrow6), query.isNull(findColumnIndexOrThrow7) ? null : query.getString(findColumnIndexOrThrow7));
                    }
                    return stocktakeDraftEntity;
                } finally {
                    query.close();
                }
            case 1:
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery roomSqlQuery2 = this.statement;
                Cursor query2 = DBUtil.query(appDatabase_Impl2, roomSqlQuery2, false, null);
                try {
                    int findColumnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int findColumnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "mode");
                    int findColumnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "clientRef");
                    int findColumnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "status");
                    int findColumnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "createdAt");
                    int findColumnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "updatedAt");
                    int findColumnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "submitPayload");
                    StocktakeDraftEntity stocktakeDraftEntity2 = null;
                    if (query2.moveToFirst()) {
                        stocktakeDraftEntity2 = new StocktakeDraftEntity(query2.getLong(findColumnIndexOrThrow8), query2.getString(findColumnIndexOrThrow9), query2.getString(findColumnIndexOrThrow10), query2.getString(findColumnIndexOrThrow11), query2.getLong(findColumnIndexOrThrow12), query2.getLong(findColumnIndexOrThrow13), query2.isNull(findColumnIndexOrThrow14) ? null : query2.getString(findColumnIndexOrThrow14));
                    }
                    return stocktakeDraftEntity2;
                } finally {
                    query2.close();
                    // Unlike case 0, this branch returns the query to the pool as soon as the
                    // cursor is closed.
                    roomSqlQuery2.release();
                }
            case 2:
                AppDatabase_Impl appDatabase_Impl3 = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery roomSqlQuery3 = this.statement;
                Cursor query3 = DBUtil.query(appDatabase_Impl3, roomSqlQuery3, false, null);
                try {
                    // Reads column 0 of the first row as an int, and an empty result gives 0. For
                    // example, a first row holding 12 yields Integer 12.
                    return Integer.valueOf(query3.moveToFirst() ? query3.getInt(0) : 0);
                } finally {
                    query3.close();
                    roomSqlQuery3.release();
                }
            case 3:
                Cursor query4 = DBUtil.query((AppDatabase_Impl) this.dao.database, this.statement, false, null);
                try {
                    int findColumnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query4, "id");
                    int findColumnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query4, "draftId");
                    int findColumnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query4, "barcode");
                    int findColumnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query4, "productId");
                    int findColumnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query4, "countedQty");
                    int findColumnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query4, "firstScannedAt");
                    // getCount sizes the list to the row count up front, and moveToNext then
                    // visits rows from the first. An empty result therefore returns an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        // productId is the only nullable column here: SQL NULL becomes a null
                        // Long, and any other value is boxed. countedQty is read as an int and
                        // firstScannedAt as a long.
                        arrayList.add(new StocktakeDraftItemEntity(query4.getLong(findColumnIndexOrThrow15), query4.getLong(findColumnIndexOrThrow16), query4.getString(findColumnIndexOrThrow17), query4.isNull(findColumnIndexOrThrow18) ? null : Long.valueOf(query4.getLong(findColumnIndexOrThrow18)), query4.getInt(findColumnIndexOrThrow19), query4.getLong(findColumnIndexOrThrow20)));
                    }
                    return arrayList;
                } finally {
                    query4.close();
                }
            case 4:
                AppDatabase_Impl appDatabase_Impl4 = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery roomSqlQuery4 = this.statement;
                Cursor query5 = DBUtil.query(appDatabase_Impl4, roomSqlQuery4, false, null);
                try {
                    int findColumnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query5, "id");
                    int findColumnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query5, "draftId");
                    int findColumnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query5, "barcode");
                    int findColumnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query5, "productId");
                    int findColumnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query5, "countedQty");
                    int findColumnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query5, "firstScannedAt");
                    // Uses the same column mapping as case 3. The two branches differ only in that
                    // this one releases the query before returning.
                    ArrayList arrayList2 = new ArrayList(query5.getCount());
                    while (query5.moveToNext()) {
                        arrayList2.add(new StocktakeDraftItemEntity(query5.getLong(findColumnIndexOrThrow21), query5.getLong(findColumnIndexOrThrow22), query5.getString(findColumnIndexOrThrow23), query5.isNull(findColumnIndexOrThrow24) ? null : Long.valueOf(query5.getLong(findColumnIndexOrThrow24)), query5.getInt(findColumnIndexOrThrow25), query5.getLong(findColumnIndexOrThrow26)));
                    }
                    return arrayList2;
                } finally {
                    query5.close();
                    roomSqlQuery4.release();
                }
            default:
                AppDatabase_Impl appDatabase_Impl5 = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery roomSqlQuery5 = this.statement;
                Cursor query6 = DBUtil.query(appDatabase_Impl5, roomSqlQuery5, false, null);
                try {
                    int findColumnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query6, "id");
                    int findColumnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query6, "draftId");
                    int findColumnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query6, "barcode");
                    int findColumnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query6, "productId");
                    int findColumnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query6, "countedQty");
                    int findColumnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query6, "firstScannedAt");
                    StocktakeDraftItemEntity stocktakeDraftItemEntity = null;
                    // Only the first item row is mapped, and with no rows the result is null.
                    if (query6.moveToFirst()) {
                        stocktakeDraftItemEntity = new StocktakeDraftItemEntity(query6.getLong(findColumnIndexOrThrow27), query6.getLong(findColumnIndexOrThrow28), query6.getString(findColumnIndexOrThrow29), query6.isNull(findColumnIndexOrThrow30) ? null : Long.valueOf(query6.getLong(findColumnIndexOrThrow30)), query6.getInt(findColumnIndexOrThrow31), query6.getLong(findColumnIndexOrThrow32));
                    }
                    return stocktakeDraftItemEntity;
                } finally {
                    query6.close();
                    roomSqlQuery5.release();
                }
        }
    }

    /**
     * Runs when the garbage collector reclaims the task, so the query for type 0 or 3 goes back to
     * the pool only then, not when call() returns. Other types defer to Object.finalize.
     */
    public void finalize() throws Throwable {
        // Queries that call() leaves unreleased are released here.
        switch (this.type) {
            case 0:
                this.statement.release();
                return;
            case 3:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
