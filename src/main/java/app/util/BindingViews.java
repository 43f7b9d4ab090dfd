package app.util;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** AndroidX ViewBindings.findChildViewById (arguments id, root) under the name and member name its callers use. */
public final class BindingViews {
    private BindingViews() {}

    public static <T extends View> T findChildView(int id, View root) { return ViewBindings.findChildViewById(root, id); }
}
