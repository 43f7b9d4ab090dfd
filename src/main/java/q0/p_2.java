package q0;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** AndroidX OnApplyWindowInsetsListener under the short name its implementers use: h is onApplyWindowInsets. */
public interface p_2 extends OnApplyWindowInsetsListener {
    WindowInsetsCompat h(View view, WindowInsetsCompat insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) { return h(view, insets); }
}
