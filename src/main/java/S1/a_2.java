package S1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A shrinker's outline of a framework call: d(parent, layout, root, attach) inflates layout with parent's context. The other statics merged into it (a) are not here. */
public final class a_2 {
    private a_2() {}

    public static View d(View parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
