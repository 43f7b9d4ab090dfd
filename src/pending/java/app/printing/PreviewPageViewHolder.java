package app.printing;

import recycler.RecyclerViewHolder;

import android.widget.LinearLayout;

import bindings.ItemBinding;

/**
 * Holds one preview page binding; its root LinearLayout is the item view.
 */
public final class PreviewPageViewHolder extends RecyclerViewHolder {
    public final ItemBinding binding;

    public PreviewPageViewHolder(ItemBinding itemBinding) {
        super((LinearLayout) itemBinding.root);
        this.binding = itemBinding;
    }
}
