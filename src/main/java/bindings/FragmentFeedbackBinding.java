/*
 * Holds the price fill screen's app bar binding, save button, empty-state binding, list and hint
 * in final fields fixed by the constructor.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.AppBarBinding;
import binding2.StateEmptyBinding;

/**
 * View binding of fragment_price_fill. The save button is also reachable as saveButton, the name
 * the save callback reads.
 */
public final class FragmentFeedbackBinding {
    public final LinearLayout root;
    public final AppBarBinding appBar;
    public final TextView fillSaveButton;
    /**
     * Assigned from fillSaveButton, so a click listener set through either name is the same view's
     * listener.
     */
    public final TextView saveButton;
    /**
     * A nested binding object for the empty state, not a View.
     */
    public final StateEmptyBinding emptyBinding;
    public final RecyclerView fillList;
    public final TextView hintView;

    public FragmentFeedbackBinding(LinearLayout root, AppBarBinding appBar, TextView fillSaveButton,
            StateEmptyBinding emptyBinding, RecyclerView fillList, TextView hintView) {
        this.root = root;
        this.appBar = appBar;
        this.fillSaveButton = fillSaveButton;
        this.saveButton = fillSaveButton;
        this.emptyBinding = emptyBinding;
        this.fillList = fillList;
        this.hintView = hintView;
    }

    /**
     * Returns the root field itself.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
