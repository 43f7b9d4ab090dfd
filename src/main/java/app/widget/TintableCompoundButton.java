package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** AppCompat's tintable radio button under the name app.ui.theme.ThemeTintView extends. */
public class TintableCompoundButton extends AppCompatRadioButton {
    public TintableCompoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
