package app.ui;

import android.view.View;
import androidx.core.view.ViewCompat;

/** ViewCompat.requestApplyInsets under the name its callers use. */
public final class ViewCompatUtil {
    private ViewCompatUtil() {}

    public static void requestApply(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
