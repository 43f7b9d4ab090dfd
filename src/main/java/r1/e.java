/*
 * Static forwarders with no state of their own: a Room query without a cancellation signal, three
 * ContextCompat lookups, and Kotlin's list building, where k opens a mutable builder, the caller
 * adds elements, and h seals it into a read-only list.
 */
package r1;

import android.content.Context;
import android.database.Cursor;
import androidx.core.content.ContextCompat;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.collections.CollectionsKt;

/** A shrinker-merged class of library statics: Room's DBUtil.query, ContextCompat and Kotlin's list builders. */
public final class e {
    private e() {}

    /**
     * Passes null as the cancellation signal, so the query cannot be cancelled through this call.
     */
    public static Cursor H(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) { return DBUtil.query(db, query, maybeCopy, null); }

    public static android.content.res.ColorStateList u(Context context, int id) { return ContextCompat.getColorStateList(context, id); }

    public static int i(Context context, String permission) { return ContextCompat.checkSelfPermission(context, permission); }

    public static Executor v(Context context) { return ContextCompat.getMainExecutor(context); }

    public static List B(Object element) { return CollectionsKt.listOf(element); }

    public static List k() { return CollectionsKt.createListBuilder(); }

    public static List h(List builder) { return CollectionsKt.build(builder); }
}
