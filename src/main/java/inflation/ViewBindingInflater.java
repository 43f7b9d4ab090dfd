package inflation;

import android.view.View;
import android.view.ViewGroup;
import app.view.ViewInflater;

/** app.view.ViewInflater (LayoutInflater.from(parent.getContext()).inflate in one step) under the name the stock summary adapter uses. */
public final class ViewBindingInflater {
    private ViewBindingInflater() {}

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return ViewInflater.inflate(parent, layout, root, attachToRoot);
    }
}
