package insets;

import android.view.View;

/** Material's ViewUtils.OnApplyWindowInsetsListener: applies the insets to the view and returns them. */
public interface InsetsListener {
    CompatInsets applyWindowInsets(View view, CompatInsets insets);
}
