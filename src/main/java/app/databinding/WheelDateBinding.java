/*
 * Holds the date dialog's views, which are passed in already found; nothing is looked up here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** View binding of dialog_wheel_date: the year/month/day wheels (ui.common.WheelColumnView) over a dimmed root. */
public final class WheelDateBinding {
    public final FrameLayout root;
    /**
     * The fields are declared as Object although the constructor takes TextView and View, so a
     * reader casts each one back before calling view methods on it.
     */
    public final Object cancelButton;
    public final Object confirmButton;
    public final Object sheetRoot;
    public final Object dayWheel;
    public final Object monthWheel;
    public final Object yearWheel;
    public final Object selectedText;

    public WheelDateBinding(FrameLayout root, TextView cancelButton, TextView confirmButton, View sheetRoot,
            View dayWheel, View monthWheel, View yearWheel, TextView selectedText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.sheetRoot = sheetRoot;
        this.dayWheel = dayWheel;
        this.monthWheel = monthWheel;
        this.yearWheel = yearWheel;
        this.selectedText = selectedText;
    }

    /**
     * Gives the same instance as the root field.
     */
    public FrameLayout getRoot() {
        return root;
    }
}
