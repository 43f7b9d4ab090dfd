package app.shared;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.viewbinding.ViewBindings;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * A shrinker-merged class: the library statics its callers use (Room's DBUtil.query, ViewBindings.findChildViewById
 * with arguments id, root, ContextCompat, Kotlin's list builders). The app's own members merged into it
 * (openProductDetail, showProductInfo, buildHistoryLimitText, ...) are not library code and are not here.
 */
public final class DbUtil {
    private DbUtil() {}

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) { return DBUtil.query(db, query, maybeCopy, null); }

    public static <T extends View> T findChildViewById(int id, View root) { return ViewBindings.findChildViewById(root, id); }

    public static ColorStateList getColorStateList(Context context, int id) { return ContextCompat.getColorStateList(context, id); }

    public static ColorStateList colorStateList(Context context, int id) { return ContextCompat.getColorStateList(context, id); }

    public static int checkSelfPermission(Context context, String permission) { return ContextCompat.checkSelfPermission(context, permission); }

    public static Executor mainExecutor(Context context) { return ContextCompat.getMainExecutor(context); }

    public static List singletonList(Object element) { return CollectionsKt.listOf(element); }

    public static List listOf(Object element) { return CollectionsKt.listOf(element); }

    public static List buildList(int capacity) { return CollectionsKt.createListBuilder(capacity); }

    public static List newListBuilder() { return CollectionsKt.createListBuilder(); }

    public static List createListBuilder() { return CollectionsKt.createListBuilder(); }

    public static List build(List builder) { return CollectionsKt.build(builder); }

    public static void appendElement(Appendable builder, Object element, Function1 transform) { StringsKt.appendElement(builder, element, transform); }

    /** The R.string id of this resource name (a quota feature label such as scan_inbound), or 0 when there is none. */
    public static int getResourceId(String name) {
        try {
            return com.cyrorio.cyravia.R.string.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0;
        }
    }

    /** Opens a mail to the support address; without a mail app the address is shown in a toast. */
    public static void openSupport(Context context) {
        String address = context.getString(com.cyrorio.cyravia.R.string.support_email);
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:" + address));
        if (!(context instanceof android.app.Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(context, address, android.widget.Toast.LENGTH_LONG).show();
        }
    }
}
