package textfield;

import android.widget.TextView;

/**
 * The password-visibility end icon of a text field (Material keeps its own package-private): the
 * text it masks or shows, and the refresh of the icon state (ClickDispatcher kind 12).
 */
public abstract class PasswordField {
    public TextView input;

    public abstract void getStatusLabel();
}
