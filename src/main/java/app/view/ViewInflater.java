package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** LayoutInflater.from(parent.getContext()).inflate(layout, root, attach), as its callers call it in one step. */
public final class ViewInflater {
    private ViewInflater() {}

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
