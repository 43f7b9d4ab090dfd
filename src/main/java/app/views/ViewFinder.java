package app.views;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** AndroidX ViewBindings.findChildViewById (arguments id, root) under the name its callers use. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
