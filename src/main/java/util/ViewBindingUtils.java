package util;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** AndroidX ViewBindings.findChildViewById with its arguments the other way round, as its caller passes them. */
public final class ViewBindingUtils {
    private ViewBindingUtils() {}

    public static View findChildViewById(int id, View rootView) { return ViewBindings.findChildViewById(rootView, id); }
}
