/*
 * Holds the typed views of one daily-summary product row, each set once in the constructor.
 * getRoot returns the row's top LinearLayout, the view to add to its parent.
 */
package app.stocksummary;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of item_stock_summary.xml (one product row of the daily summary). */
public final class ItemStockSummaryBinding {
    public final LinearLayout rootView;
    public final ImageView ivThumb;
    public final TextView tvBarcode;
    public final TextView tvName;
    public final TextView tvQuantity;

    public ItemStockSummaryBinding(LinearLayout rootView, ImageView ivThumb, TextView tvBarcode, TextView tvName, TextView tvQuantity) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
        this.tvBarcode = tvBarcode;
        this.tvName = tvName;
        this.tvQuantity = tvQuantity;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
