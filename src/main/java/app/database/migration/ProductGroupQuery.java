/*
 * Runs one bound RoomSQLiteQuery against the database held by a ProductGroupDao and maps the
 * cursor into a shape picked by an int kind. Kinds 0 and 2 list every row as a ProductGroupEntity,
 * kind 1 lists ProductGroupInfo read by column position, and kind 4 lists the first column as Long
 * values. Kinds 3 and 5, and every other value, return the first row as a single
 * ProductGroupEntity or null. ProductGroupDao hands instances to CoroutinesRoom.execute, which
 * invokes call(). Kinds 0 and 1 close only the cursor and keep the query acquired; all other kinds
 * also release it in the same finally block.
 */
package app.database.migration;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;
import com.cyrorio.cyravia.data.local.ProductGroupEntity;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProductGroupQuery implements Callable {
    // Selects which query result shape call() maps.
    public final int kind;
    /**
     * Supplies the database through its database slot, which each branch casts to
     * AppDatabase_Impl.
     */
    public final ProductGroupDao dao;
    public final RoomSQLiteQuery query;

    public ProductGroupQuery(ProductGroupDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Each branch opens a cursor with DBUtil.query, with maybeCopy false and no cancellation
        // signal, and closes it in finally, so an exception while mapping still frees the cursor.
        switch (this.kind) {
            case 0: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false, null);
                ArrayList<ProductGroupEntity> collection;
                try {
                    // Columns are looked up by name, so their order in the query does not matter,
                    // but getColumnIndexOrThrow throws if any of the six is absent.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    // getCount() presizes the list to the row count; an empty result yields an
                    // empty list, not null.
                    collection = new ArrayList<ProductGroupEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.getString(nameIndex);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        // serverId is the only column checked for NULL, so it alone can map to a
                        // null Long.
                        Long serverId = cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex));
                        long storeId = cursor.getLong(storeIdIndex);
                        String syncStatus = cursor.getString(syncStatusIndex);
                        ProductGroupEntity productGroupEntity = new ProductGroupEntity(id, name, sortOrder, serverId, storeId, syncStatus);
                        collection.add(productGroupEntity);
                    }
                }
                finally {
                    // Only the cursor is closed here; the query stays acquired and bound, so
                    // running call() again reuses it, and finalize() releases it.
                    cursor.close();
                }
                return collection;
            }
            // Reads columns by position 0 to 3 rather than by name, so the query's select list
            // must put id, name, sort order and product count in that order.
            case 1: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.dao.database, this.query, false, null);
                ArrayList<ProductGroupInfo> collection;
                try {
                    collection = new ArrayList<ProductGroupInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        String name = cursor.getString(1);
                        int sortOrder = cursor.getInt(2);
                        int productCount = cursor.getInt(3);
                        // sortOrder is passed first to match ProductGroupInfo's constructor order.
                        ProductGroupInfo productGroupInfo = new ProductGroupInfo(sortOrder, id, name, productCount);
                        collection.add(productGroupInfo);
                    }
                }
                finally {
                    cursor.close();
                }
                return collection;
            }
            // Same row mapping as kind 0, reached from getByIds, but the query is released once
            // the cursor is closed.
            case 2: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList<ProductGroupEntity> collection;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    collection = new ArrayList<ProductGroupEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.getString(nameIndex);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        Long serverId = cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex));
                        long storeId = cursor.getLong(storeIdIndex);
                        String syncStatus = cursor.getString(syncStatusIndex);
                        ProductGroupEntity productGroupEntity = new ProductGroupEntity(id, name, sortOrder, serverId, storeId, syncStatus);
                        collection.add(productGroupEntity);
                    }
                }
                finally {
                    cursor.close();
                    // Release follows close, so the query is handed back as soon as this single
                    // run ends.
                    query.release();
                }
                return collection;
            }
            // Reached from getById; moveToFirst reads at most one row, so extra matches are
            // ignored.
            case 3: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                ProductGroupEntity result = null;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    // For an id with no row, moveToFirst() is false and result stays null, which
                    // is what the caller receives.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.getString(nameIndex);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        Long serverId = cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex));
                        long storeId = cursor.getLong(storeIdIndex);
                        String syncStatus = cursor.getString(syncStatusIndex);
                        result = new ProductGroupEntity(id, name, sortOrder, serverId, storeId, syncStatus);
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
            // Collects only column 0 of each row, by position, as a Long, whatever that column is
            // named.
            case 4: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList<Long> ids;
                try {
                    ids = new ArrayList<Long>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(Long.valueOf(cursor.getLong(0)));
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return ids;
            }
            // Same single-row mapping and release as kind 3.
            case 5: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                ProductGroupEntity result = null;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.getString(nameIndex);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        Long serverId = cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex));
                        long storeId = cursor.getLong(storeIdIndex);
                        String syncStatus = cursor.getString(syncStatusIndex);
                        result = new ProductGroupEntity(id, name, sortOrder, serverId, storeId, syncStatus);
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
            // Any kind not listed above, including negative values, lands here with the single-row
            // mapping of kinds 3 and 5.
            default: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                ProductGroupEntity result = null;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.getString(nameIndex);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        Long serverId = cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex));
                        long storeId = cursor.getLong(storeIdIndex);
                        String syncStatus = cursor.getString(syncStatusIndex);
                        result = new ProductGroupEntity(id, name, sortOrder, serverId, storeId, syncStatus);
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
        }
    }

    // Kinds 0 and 1 do not release their query in call(), so it is released here.
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0: {
                this.query.release();
                return;
            }
            case 1: {
                this.query.release();
                return;
            }
            // Every other kind released its query in call() already, so only Object's finalize
            // runs.
            default: {
                super.finalize();
                return;
            }
        }
    }
}
