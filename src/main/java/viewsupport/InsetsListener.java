package viewsupport;

import android.view.View;

/** AndroidX OnApplyWindowInsetsListener under its shrunk name. */
public interface InsetsListener {
    InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets);
}
