/*
 * Shows counted stocktake rows in a list and briefly flashes the row whose barcode equals
 * highlightedBarcode. k inflates item_stocktake_count and wraps its four views in a StockInItemDao
 * inside a CountViewHolder. i fills those views from the StocktakeCountRow at the position. The
 * holder keeps a reference back to this adapter, which is how i reads highlightedBarcode at bind
 * time, so a change to that field shows only on rows bound afterwards.
 */
package app.stocktake;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrorio.cyravia.R;

import app.feedback.ItemDiffCallback;
import app.util.UiHelpers;
import helpers.Helpers;
import app.database.migration.StockInItemDao;
import app.account.DelayedViewAction;
import kotlin.jvm.internal.Intrinsics;

public final class CountAdapter extends Q0.U_2 {

    public static final ItemDiffCallback ITEM_CALLBACK = new ItemDiffCallback(11);
    /**
     * Compared with each row's barcode during binding; a null value flashes no row whose barcode
     * is non-null.
     */
    public String highlightedBarcode;

    public CountAdapter(Q0.c_2 diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void i(Q0.C0_2 holder, int position) {
        CountViewHolder countViewHolder = (CountViewHolder) holder;
        Object itemAtIndex = getItem(position);
        Intrinsics.checkNotNullExpressionValue(itemAtIndex, "getItem(...)");
        StocktakeCountRow stocktakeCountRow = (StocktakeCountRow) itemAtIndex;

        StockInItemDao stockInItemDao = countViewHolder.binding;
        ((TextView) stockInItemDao.tvName).setText(stocktakeCountRow.displayName);
        TextView textView = (TextView) stockInItemDao.tvBarcode;
        String str = stocktakeCountRow.barcode;
        textView.setText(str);
        ((TextView) stockInItemDao.tvCountedQty).setText(String.valueOf(stocktakeCountRow.countedQty));
        if (Intrinsics.areEqual(str, countViewHolder.adapter.highlightedBarcode)) {
            View view_flash = (View) stockInItemDao.viewFlash;
            // Cancelling first stops a fade still running from an earlier bind, so the new one
            // starts from 0.8 alpha.
            view_flash.animate().cancel();
            view_flash.setAlpha(0.8f);
            view_flash.setVisibility(View.VISIBLE);
            // Fades from 0.8 to fully transparent over 1000 ms, then hands the view to
            // DelayedViewAction.
            view_flash.animate().alpha(0.0f).setDuration(1000L).withEndAction(new DelayedViewAction(2, view_flash)).start();
        }
    }

    @Override
    public final Q0.C0_2 k(ViewGroup parent, int viewType) {
        View inflate = Helpers.inflate(parent, R.layout.item_stocktake_count, parent, false);
        // i always holds the id being looked up, so the exception names the first missing view; a
        // layout without tv_name, for example, finds tv_barcode and tv_counted_qty and then
        // reports tv_name.
        int i = R.id.tv_barcode;
        TextView textView = (TextView) UiHelpers.findChild(R.id.tv_barcode, inflate);
        if (textView != null) {
            i = R.id.tv_counted_qty;
            TextView textView2 = (TextView) UiHelpers.findChild(R.id.tv_counted_qty, inflate);
            if (textView2 != null) {
                i = R.id.tv_name;
                TextView textView3 = (TextView) UiHelpers.findChild(R.id.tv_name, inflate);
                if (textView3 != null) {
                    i = R.id.view_flash;
                    View view_flash = UiHelpers.findChild(R.id.view_flash, inflate);
                    if (view_flash != null) {
                        return new CountViewHolder(this, new StockInItemDao((FrameLayout) inflate, textView, textView2, textView3, view_flash));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

}
