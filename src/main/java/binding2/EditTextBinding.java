/*
 * Keeps only the text input of a titled entry layout. Both constructors store just the EditText
 * and drop the root, title, message and, in the second, the extra view.
 */
package binding2;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EditTextBinding {
    public final EditText input;

    public EditTextBinding(LinearLayout linearLayout, TextView titleView, TextView messageView, EditText editText) {
        this.input = editText;
    }

    public EditTextBinding(LinearLayout linearLayout, TextView titleView, TextView messageView, EditText editText, TextView extraView) {
        this.input = editText;
    }
}
