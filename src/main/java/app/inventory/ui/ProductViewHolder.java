/*
 * RecyclerView needs the row's root view in super, where it becomes itemView. The binding keeps
 * the row's child views for whoever fills them.
 */
package app.inventory.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.databinding.ItemInventoryProductBinding;

/** Row of the inventory product list. */
public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final ItemInventoryProductBinding binding;

    public ProductViewHolder(ItemInventoryProductBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
