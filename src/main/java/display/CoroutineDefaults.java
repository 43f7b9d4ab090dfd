package display;

import android.content.Context;
import android.widget.ImageView;
import app.ui.ViewHelpers;
import kotlin.jvm.functions.Function0;

/** The record lists' helpers (app.ui.ViewHelpers) under the name and member names the stock-out record screen uses. */
public final class CoroutineDefaults {
    private CoroutineDefaults() {
    }

    public static void updateTotalEntry(ImageView arrow, androidx.constraintlayout.widget.ConstraintLayout entry, int totalQuantity) {
        ViewHelpers.bindTotalEntry(arrow, entry, totalQuantity);
    }

    public static int weekIndex(long weekStart) {
        return ViewHelpers.weekPageIndex(weekStart);
    }

    public static void showDialogWithToast(Context context, Function0 resume, Function0 delete, int mask) {
        ViewHelpers.showConfirmDialog(context, resume, delete, mask);
    }
}
