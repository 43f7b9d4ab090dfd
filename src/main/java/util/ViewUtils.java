package util;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** AndroidX ViewBindings.findChildViewById(root, id) under the name and argument order its caller uses. */
public final class ViewUtils {
    private ViewUtils() {}

    public static View findChildView(int id, View rootView) { return ViewBindings.findChildViewById(rootView, id); }
}
