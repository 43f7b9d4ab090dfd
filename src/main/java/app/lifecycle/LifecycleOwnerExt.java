package app.lifecycle;

import android.view.View;
import coil.util.CoilUtils;

/** The image request of a view (Coil's): clear() cancels it and drops its result, as CoilUtils.dispose does. */
public final class LifecycleOwnerExt {
    public final View view;

    public LifecycleOwnerExt(View view) {
        this.view = view;
    }

    public static LifecycleOwnerExt requestManager(View view) {
        return new LifecycleOwnerExt(view);
    }

    public static LifecycleOwnerExt with(View view) {
        return new LifecycleOwnerExt(view);
    }

    public void clear() {
        CoilUtils.dispose(view);
    }
}
