/*
 * A third static pass-through to ViewCompat.setOnApplyWindowInsetsListener, like InsetsCompat and
 * TagHolder.
 */
package viewcompat;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** AndroidX ViewCompat.setOnApplyWindowInsetsListener under the name its caller uses. */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {}

    /**
     * Calls ViewCompat directly, so the result matches a direct call: the latest listener set on
     * the view is the one used.
     */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) { ViewCompat.setOnApplyWindowInsetsListener(view, listener); }
}
