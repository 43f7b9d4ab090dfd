/*
 * Holds the title, message and check box of a check row. The constructor takes seven views but
 * stores only those three; the root, leading, trailing and extra views are dropped.
 */
package binding2;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CheckRowBinding {
    public final TextView titleView;
    public final TextView messageView;
    public final CheckBox checkBox;

    public CheckRowBinding(LinearLayout linearLayout, TextView leadingView, TextView titleView, TextView messageView, CheckBox checkBox, TextView trailingView, TextView extraView) {
        this.titleView = titleView;
        this.messageView = messageView;
        this.checkBox = checkBox;
    }
}
