package storage;

import androidx.room.RoomSQLiteQuery;

/** RoomSQLiteQuery.acquire with its arguments in the order the generated DAO code passes them (argument count, SQL). */
public final class SqlQuery {
    private SqlQuery() {}

    public static RoomSQLiteQuery acquire(int argCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }
}
