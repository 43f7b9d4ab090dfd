package S1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A shrinker's outline of a framework call: d(parent, layout, root, attach) inflates layout with parent's context. a(one, bias, gap, half) is a float outline of the layout role of app.media.FileMetadata. */
public final class a_2 {
    private a_2() {}

    public static View d(View parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** The other share of a biased gap, rounded: (one - bias) * gap + half (FileMetadata's layout role). */
    public static float a(float one, float bias, float gap, float half) {
        return (one - bias) * gap + half;
    }
}
