package textfield;

import android.widget.EditText;

/**
 * The clear-text end icon of a text field (Material keeps its own package-private): the field it
 * clears, and the refresh of the field's state after clearing (ClickDispatcher kind 10).
 */
public abstract class ClearableInput {
    public EditText editText;

    public abstract void getStatusLabel();
}
