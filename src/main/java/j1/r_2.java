package j1;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** A shrinker-merged class of library statics: Room's CursorUtil.getColumnIndexOrThrow (o) and Kotlin's toList (I). */
public final class r_2 {
    private r_2() {}

    public static int o(Cursor cursor, String name) { return CursorUtil.getColumnIndexOrThrow(cursor, name); }

    public static List I(Iterable<?> items) { return CollectionsKt.toList(items); }
}
