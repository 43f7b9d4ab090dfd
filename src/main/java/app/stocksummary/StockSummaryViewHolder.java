/*
 * Keeps the row binding, so each bind reuses the views found once at creation; the binding's root
 * becomes the holder's item view.
 */
package app.stocksummary;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;


public final class StockSummaryViewHolder extends ViewHolder {
    public final ItemStockSummaryBinding binding;

    public StockSummaryViewHolder(ItemStockSummaryBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
