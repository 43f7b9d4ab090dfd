/*
 * Forwards a view and its window-insets listener straight to AndroidX ViewCompat, which installs
 * the listener on that view.
 */
package compat;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** AndroidX ViewCompat.setOnApplyWindowInsetsListener under the name its caller uses. */
public final class ViewInsets {
    private ViewInsets() {}

    public static void setApplyInsetsListener(View view, OnApplyWindowInsetsListener listener) { ViewCompat.setOnApplyWindowInsetsListener(view, listener); }
}
