/*
 * Hands a view's window-insets listener to ViewCompat so callers set it with one static call.
 */
package app.ui;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** ViewCompat.setOnApplyWindowInsetsListener under the name its callers use. */
public final class ViewCompatHelper {
    private ViewCompatHelper() {}

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        // A view holds one insets listener, so this replaces any set before.
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
