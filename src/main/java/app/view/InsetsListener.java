package app.view;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** AndroidX {@link OnApplyWindowInsetsListener} under the names its implementers use: onApplyInsets = onApplyWindowInsets. */
public interface InsetsListener extends OnApplyWindowInsetsListener {
    WindowInsetsState onApplyInsets(View view, WindowInsetsState insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return onApplyInsets(view, new WindowInsetsState(insets)).impl;
    }
}
