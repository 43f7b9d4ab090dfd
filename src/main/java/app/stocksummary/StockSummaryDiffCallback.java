/*
 * Tells the list adapter how to compare StockSummaryItem values across submitted lists. It holds
 * no state, so one shared instance serves every adapter.
 */
package app.stocksummary;

import androidx.recyclerview.widget.DiffUtil.ItemCallback;

import app.inventory.StockSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class StockSummaryDiffCallback extends ItemCallback {
    public static final StockSummaryDiffCallback instance = new StockSummaryDiffCallback();

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        StockSummaryItem oldItem = (StockSummaryItem) obj;
        StockSummaryItem newItem = (StockSummaryItem) obj2;
        // Two rows count as the same item only when the whole items are equal.
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        StockSummaryItem oldItem = (StockSummaryItem) obj;
        StockSummaryItem newItem = (StockSummaryItem) obj2;
        // Contents are judged by barcode alone.
        return Intrinsics.areEqual(oldItem.barcode, newItem.barcode);
    }
}
