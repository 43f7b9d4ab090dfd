package insets;

import androidx.core.view.WindowInsetsCompat;

/** WindowInsetsCompat as its insets listener reads it: impl.getInsets(typeMask) and the system-window bottom. */
public final class CompatInsets {
    public final WindowInsetsCompat impl;

    public CompatInsets(WindowInsetsCompat impl) {
        this.impl = impl;
    }

    public int systemWindowInsetBottom() {
        return impl.getSystemWindowInsetBottom();
    }
}
