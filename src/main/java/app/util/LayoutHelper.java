package app.util;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/**
 * A shrinker-merged class: AndroidX ViewBindings.findChildViewById (arguments id, root). The app's own member merged
 * into it (buildPhoneChangeIntent) is not library code and is not here.
 */
public final class LayoutHelper {
    private LayoutHelper() {}

    public static <T extends View> T findRequiredView(int id, View root) { return ViewBindings.findChildViewById(root, id); }
}
