package binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stores all four arguments. divider is typed View, so any view kind can fill it.
 */
public final class RowBinding {
    public final LinearLayout root;
    public final View divider;
    public final TextView titleView;
    public final TextView subtitleView;
    /** The week page's day cell reads the divider slot as its has-data dot. */
    public final View dot;

    public RowBinding(LinearLayout linearLayout, View view, TextView titleView, TextView subtitleView) {
        this.root = linearLayout;
        this.divider = view;
        this.dot = view;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
