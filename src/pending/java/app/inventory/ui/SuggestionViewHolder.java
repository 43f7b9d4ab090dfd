package app.inventory.ui;

import recycler.RecyclerViewHolder;
import binding2.StateEmptyBinding;

/**
 * Holds a suggestion row's binding and the adapter that its click handler is built from.
 */
public final class SuggestionViewHolder extends RecyclerViewHolder {
    public final ProductListAdapter adapter;
    public final StateEmptyBinding binding;

    public SuggestionViewHolder(ProductListAdapter adapter, StateEmptyBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
