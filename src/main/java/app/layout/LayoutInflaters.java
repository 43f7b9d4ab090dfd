/*
 * Inflates layoutId with the inflater of contextView's context. When attachToRoot is true and a
 * root is given, the returned view is root itself, not the new layout.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** LayoutInflater.from(view's context).inflate(...) under the name the adapters call. */
public final class LayoutInflaters {
    private LayoutInflaters() {
    }

    public static View inflate(View contextView, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
