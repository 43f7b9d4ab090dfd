/*
 * Keeps a StocktakeCountBinding and hands its root, cast to LinearLayout, to the base class
 * Q0.C0_2.
 */
package app.stocktake;

import android.widget.LinearLayout;


public final class PlainRowViewHolder extends Q0.C0_2 {
    public final StocktakeCountBinding binding;

    public PlainRowViewHolder(StocktakeCountBinding stocktakeCountBinding) {
        super((LinearLayout) stocktakeCountBinding.root);
        this.binding = stocktakeCountBinding;
    }
}
