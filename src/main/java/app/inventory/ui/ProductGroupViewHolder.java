/*
 * View holder for an AllRecordsBinding row: the binding's root, cast to LinearLayout, becomes the
 * item view, and the owning ProductAdapter is kept alongside the binding.
 */
package app.inventory.ui;

import android.widget.LinearLayout;
import binding2.AllRecordsBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ProductGroupViewHolder extends ViewHolder {
    public final ProductAdapter adapter;
    public final AllRecordsBinding binding;

    public ProductGroupViewHolder(ProductAdapter adapter, AllRecordsBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
