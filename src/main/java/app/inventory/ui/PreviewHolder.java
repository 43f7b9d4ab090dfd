package app.inventory.ui;

import androidx.recyclerview.widget.RecyclerView;
import binding2.ArchivedProductBinding;

/** The archived product row of ProductListAdapter (kind 0): its adapter and its ArchivedProductBinding. */
public final class PreviewHolder extends RecyclerView.ViewHolder {
    public final ProductListAdapter adapter;
    public final ArchivedProductBinding binding;

    public PreviewHolder(ProductListAdapter adapter, ArchivedProductBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
