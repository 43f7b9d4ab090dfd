/*
 * Tells whether a view's resolved layout direction is right to left.
 */
package layout;

import android.view.View;

/** Material's ViewUtils.isLayoutRtl. */
public final class LayoutUtils {
    private LayoutUtils() {}

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
