package viewsupport;

import androidx.core.view.WindowInsetsCompat;

/** AndroidX WindowInsetsCompat under its shrunk name; impl answers whether the insets are consumed. */
public class InsetsSnapshot extends WindowInsetsCompat {
    public final InsetsImpl impl;

    public InsetsSnapshot(WindowInsetsCompat insets) {
        super(insets);
        this.impl = new InsetsImpl(this);
    }
}
