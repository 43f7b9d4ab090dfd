/*
 * Row holder for GroupAdapter, keeping the owning adapter that its long-press listeners dispatch
 * to and the binding whose root LinearLayout is the item view.
 */
package app.inventory.ui;

import android.widget.LinearLayout;

import app.shared.AppBarBinding;

public final class GroupViewHolder extends Q0.C0_2 {
    public final GroupAdapter adapter;
    public final AppBarBinding binding;

    public GroupViewHolder(GroupAdapter adapter, AppBarBinding appBarBinding) {
        super((LinearLayout) appBarBinding.root);
        this.adapter = adapter;
        this.binding = appBarBinding;
    }
}
