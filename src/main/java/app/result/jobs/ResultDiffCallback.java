/*
 * Tells ListAdapter which scanned items occupy the same row and whether that row needs rebinding.
 */
package app.result.jobs;

import androidx.recyclerview.widget.DiffUtil;

import app.inventory.ProductItem;

public final class ResultDiffCallback extends DiffUtil.ItemCallback<ProductItem> {
    public static final ResultDiffCallback INSTANCE = new ResultDiffCallback();

    @Override
    public boolean areItemsTheSame(ProductItem oldItem, ProductItem newItem) {
        // Identity is the stock item's id, so a changed quantity keeps the row and is caught by
        // equals.
        return oldItem.item.id == newItem.item.id;
    }

    @Override
    public boolean areContentsTheSame(ProductItem oldItem, ProductItem newItem) {
        return oldItem.equals(newItem);
    }
}
