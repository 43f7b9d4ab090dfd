/*
 * Registers a window-insets listener on a view through ViewCompat, with the arguments in the same
 * order.
 */
package viewcompat;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** ViewCompat.setOnApplyWindowInsetsListener under the name its callers use. */
public final class InsetsCompat {
    private InsetsCompat() {}

    /**
     * A view holds one such listener, so a second call on the same view replaces the first.
     */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
