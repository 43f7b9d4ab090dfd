/*
 * Holds a single text view. Each of the four constructors keeps only the argument named text and
 * drops the others, whatever their position, so the overloads differ only in which layout's views
 * they accept.
 */
package binding2;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextHolder {
    public final TextView text;

    public TextHolder(TextView text) {
        this.text = text;
    }

    public TextHolder(TextView leadingView, TextView text) {
        this.text = text;
    }

    public TextHolder(LinearLayout linearLayout, TextView firstView, TextView secondView, TextView text, TextView fourthView, TextView fifthView, TextView sixthView) {
        this.text = text;
    }

    public TextHolder(LinearLayout linearLayout, TextView text, TextView otherView, CheckBox checkBox, TextView extraView) {
        this.text = text;
    }
}
