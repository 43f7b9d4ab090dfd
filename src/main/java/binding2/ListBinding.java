/*
 * Holds the app bar, empty-state binding and RecyclerView of a list screen. The constructor stores
 * these three by reference and drops the root layout.
 */
package binding2;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.AppBarBinding;

public final class ListBinding {
    public final AppBarBinding header;
    public final StateEmptyBinding emptyState;
    public final RecyclerView listView;

    public ListBinding(LinearLayout linearLayout, AppBarBinding appBarBinding, StateEmptyBinding stateEmptyBinding, RecyclerView recyclerView) {
        this.header = appBarBinding;
        this.emptyState = stateEmptyBinding;
        this.listView = recyclerView;
    }
}
