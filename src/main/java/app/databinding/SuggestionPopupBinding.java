/*
 * Inflates the barcode suggestion popup and keeps its root and its suggestion list; inflate is the
 * only way to build one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;

/** View binding of popup_barcode_suggestions (barcode suggestions under the manual barcode field). */
public final class SuggestionPopupBinding {
    public final FrameLayout root;
    public final RecyclerView rvSuggestions;

    private SuggestionPopupBinding(FrameLayout root) {
        this.root = root;
        this.rvSuggestions = root.findViewById(R.id.rv_suggestions);
    }

    public static SuggestionPopupBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, and the cast throws if
        // the layout's root stops being a FrameLayout.
        return new SuggestionPopupBinding((FrameLayout) inflater.inflate(R.layout.popup_barcode_suggestions, null, false));
    }
}
