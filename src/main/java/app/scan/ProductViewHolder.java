/*
 * Holds one scanned-product row. The binding's root FrameLayout becomes the item view, and the
 * adapter and binding are kept for binding and click handling.
 */
package app.scan;

public final class ProductViewHolder extends app.ui.recycler.RecyclerViewHolder {
    public final app.scan.ScanProductAdapter adapter;
    public final app.databinding.ItemScanProductBinding binding;

    public ProductViewHolder(app.scan.ScanProductAdapter scanProductAdapter, app.databinding.ItemScanProductBinding productItemBinding) {
        super((android.widget.FrameLayout) productItemBinding.root);
        this.adapter = scanProductAdapter;
        this.binding = productItemBinding;
    }
}
