package util;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Room's CursorUtil under the name and member name its callers use. */
public final class AppUtils {
    private AppUtils() {}

    public static int findColumnIndexOrThrow(Cursor cursor, String name) { return CursorUtil.getColumnIndexOrThrow(cursor, name); }
}
