/*
 * Holds the list adapter and a binding for one stock-out entry, using the binding's root as the
 * item view.
 */
package app.stockout.coroutines;

import android.widget.LinearLayout;

import app.database.migration.StockInItemDao;
import app.inventory.ui.ProductListAdapter;

/**
 * 出库商品条目的 ViewHolder
 */
public final class StockOutItemViewHolder extends Q0.C0_2 {
    public final ProductListAdapter callbacks;
    public final StockInItemDao binding;

    public StockOutItemViewHolder(ProductListAdapter callbacks, StockInItemDao binding) {
        // The root must be a LinearLayout, or the cast throws ClassCastException before either
        // field is set.
        super((LinearLayout) binding.root);
        this.callbacks = callbacks;
        this.binding = binding;
    }
}
