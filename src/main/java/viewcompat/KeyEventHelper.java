package viewcompat;

import android.view.KeyEvent;
import android.view.View;
import app.hilt.util.UiUtils;

/** ViewCompat.dispatchUnhandledKeyEventBeforeHierarchy under the name its callers use (false from API 28 on). */
public final class KeyEventHelper {
    private KeyEventHelper() {}

    public static boolean dispatchUnhandledBefore(View root, KeyEvent event) {
        return UiUtils.dispatchUnhandledKeyEvent(root, event);
    }
}
