package inflater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates layout with parent's context into root (the shrinker outline S1.a_2.d under the name its callers use). */
public final class ViewInflater {
    private ViewInflater() {}

    public static View inflate(View parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
