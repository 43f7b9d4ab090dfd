package app.util;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/**
 * A shrinker-merged class: AndroidX ViewBindings.findChildViewById (arguments id, root) under two names. The app's own
 * members merged into it (showRangePicker, showCustomRangePicker, showRangeSheet) are not library code and are not here.
 */
public final class UiHelpers {
    private UiHelpers() {}

    public static <T extends View> T findChildViewById(int id, View root) { return ViewBindings.findChildViewById(root, id); }

    public static <T extends View> T findChild(int id, View root) { return ViewBindings.findChildViewById(root, id); }
}
