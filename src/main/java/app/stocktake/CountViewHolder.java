/*
 * Holds one count row's view binding together with the adapter that created it, so binding can
 * read the adapter's highlightedBarcode.
 */
package app.stocktake;

import android.widget.FrameLayout;

import app.database.migration.StockInItemDao;

public final class CountViewHolder extends Q0.C0_2 {

    public final StockInItemDao binding;
    public final CountAdapter adapter;

    public CountViewHolder(CountAdapter countAdapter, StockInItemDao stockInItemDao) {
        super((FrameLayout) stockInItemDao.root);
        this.binding = stockInItemDao;
        this.adapter = countAdapter;
    }
}
