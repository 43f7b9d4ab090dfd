package util;

import android.content.Context;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.cyrorio.cyravia.R;

/** View helpers of the shelf-life record lists: the child-view lookup of their bindings and the text of a handled batch. */
public final class UiUtils {
    private UiUtils() {}

    public static <T extends View> T findChildViewById(int id, View root) { return ViewBindings.findChildViewById(root, id); }

    /** The label of the handling reason the handle dialog stores (PROCESSED, DISCARD, PROMO, RETURN_SUPPLIER, OTHER), then the note if any. */
    public static String handlingText(Context context, String reason, String note) {
        int res;
        if ("PROCESSED".equals(reason)) res = R.string.shelf_life_reason_processed;
        else if ("DISCARD".equals(reason)) res = R.string.shelf_life_reason_discard;
        else if ("PROMO".equals(reason)) res = R.string.shelf_life_reason_promo;
        else if ("RETURN_SUPPLIER".equals(reason)) res = R.string.shelf_life_reason_return_supplier;
        else if ("OTHER".equals(reason)) res = R.string.shelf_life_reason_other;
        else res = R.string.shelf_life_handled;
        String text = context.getString(res);
        return note == null || note.trim().isEmpty() ? text : text + " · " + note.trim();
    }
}
