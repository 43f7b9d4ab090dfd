/*
 * Holder for barcode suggestion rows: the binding's root becomes the item view, and the adapter is
 * kept for the row's click handler.
 */
package app.inventory.ui;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import binding2.StateEmptyBinding;

public final class SuggestionViewHolder extends ViewHolder {
    public final ProductListAdapter adapter;
    public final StateEmptyBinding binding;

    public SuggestionViewHolder(ProductListAdapter adapter, StateEmptyBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
