package app.sync;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按仓库隔离的增量同步游标，存于独立的普通 SharedPreferences 文件。key 带上 storeId。
 */
public final class SyncCursorStore {
    public final SharedPreferences prefs;
    
    public SyncCursorStore(Context context) {
        // Mode 0 is MODE_PRIVATE. A separate file keeps the cursors apart from other preferences.
        SharedPreferences sharedPreferences = context.getSharedPreferences("sync_cursor", 0);
        prefs = sharedPreferences;
    }
    
    public final void clear(long storeId) {
        // Removes both keys for one store only. For example, storeId 7 removes cursor_7 and
        // full_sync_at_7.
        prefs.edit().remove("cursor_" + storeId).remove("full_sync_at_" + storeId).apply();
    }

    /** The server time of this store's last pull, or null before its first pull. */
    public final String getCursor(long storeId) {
        return prefs.getString("cursor_" + storeId, null);
    }

    public final void saveCursor(long storeId, String cursor) {
        prefs.edit().putString("cursor_" + storeId, cursor).apply();
    }

    /** When this store last had a full pull; 0 when never. */
    public final long getLastFullSyncAt(long storeId) {
        return prefs.getLong("full_sync_at_" + storeId, 0L);
    }

    public final void setLastFullSyncAt(long storeId, long time) {
        prefs.edit().putLong("full_sync_at_" + storeId, time).apply();
    }
}
