package app.core;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import com.cyrorio.cyravia.R;
import kotlin.jvm.functions.Function0;

/**
 * The batch list's expiry helpers (core.CoroutineDefaults under the names the inventory screens
 * use) and the group list's action sheet.
 */
public final class CoroutineDefaults {
    private CoroutineDefaults() {
    }

    public static long daysUntil(long expireDate) {
        return core.CoroutineDefaults.daysUntil(expireDate);
    }

    public static int expiryColorRes(long daysLeft) {
        return core.CoroutineDefaults.expireColorRes(daysLeft);
    }

    public static String expiryText(Context context, long daysLeft) {
        return core.CoroutineDefaults.expireInText(context, daysLeft);
    }

    /** A group's long-press sheet with its defaults (mask bit 3: the default labels): rename runs onRename, delete runs onDelete. */
    public static void showActionSheet(Context context, Function0 onRename, Function0 onDelete, int mask) {
        CharSequence[] labels = {context.getString(R.string.group_option_rename), context.getString(R.string.group_option_delete)};
        new AlertDialog.Builder(context)
                .setItems(labels, (dialog, which) -> (which == 0 ? onRename : onDelete).invoke())
                .show();
    }
}
