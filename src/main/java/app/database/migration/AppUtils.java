package app.database.migration;

import androidx.room.RoomDatabase;

/**
 * DAO of the app_event table: the database and its insert adapter (EntityInsertAdapter kind 0,
 * rows given as Object[]{event, at}).
 */
public final class AppUtils {
    public RoomDatabase database;
    public EntityInsertAdapter insertAdapter;

    /** Records one event at the given time. */
    public final void insert(String event, long at) {
        insertAdapter.insert(new Object[]{event, at});
    }
}
