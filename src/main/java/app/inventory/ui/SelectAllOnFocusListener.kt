package app.inventory.ui

import android.view.View
import android.widget.EditText

/**
 * OnFocusChangeListener that selects all text when the EditText gains focus.
 */
class SelectAllOnFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The cast throws if this listener is set on a view that is not an EditText.
        if (hasFocus) (v as EditText).selectAll()
    }
}
