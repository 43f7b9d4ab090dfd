/*
 * Builds and shows the sort menu for the stock summary screen when its button is clicked. Each
 * click inflates a fresh popup layout and looks up its three option rows. It labels the recent row
 * for stock-in or stock-out. Each row is then passed to the fragment's bindSortOption together
 * with the popup window and its SortOrder.
 */
package app.stocksummary;

import app.util.ViewFinder;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.StatusBarInsetLinearLayout;
import com.cyrorio.cyravia.ui.stocksummary.StockSummaryFragment;


import app.shared.AppBarBinding;

public final class SortPopupClickListener implements View.OnClickListener {
    public final StockSummaryFragment fragment;
    public final boolean isRecentIn;

    public SortPopupClickListener(StockSummaryFragment stockSummaryFragment, boolean z) {
        this.fragment = stockSummaryFragment;
        this.isRecentIn = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        StockSummaryFragment fragment = this.fragment;
        databinding.FragmentStockSummaryBinding stockInItemDao = fragment.binding;
        // A null binding means the view is gone, so no popup is built or anchored.
        if (stockInItemDao == null) {
            return;
        }
        View viewInflate = fragment.getLayoutInflater().inflate(R.layout.popup_stock_summary_sort, null, false);
        // i always holds the ID currently being looked up, so the exception at the end names the
        // first view that was not found.
        int i = R.id.tv_sort_barcode;
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_sort_barcode, viewInflate);
        if (textView != null) {
            i = R.id.tv_sort_quantity;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tv_sort_quantity, viewInflate);
            if (textView2 != null) {
                i = R.id.tv_sort_recent;
                TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tv_sort_recent, viewInflate);
                if (textView3 != null) {
                    LinearLayout linearLayout = (LinearLayout) viewInflate;
                    // isRecentIn selects the label: true gives the stock-in wording, false the
                    // stock-out wording.
                    textView3.setText(this.isRecentIn ? R.string.stock_summary_sort_recent_in : R.string.stock_summary_sort_recent_out);
                    // -2 is WRAP_CONTENT for both width and height, and true makes the popup
                    // focusable so it takes key events such as back.
                    PopupWindow popupWindow = new PopupWindow(linearLayout, -2, -2, true);
                    // A transparent ColorDrawable leaves only the inflated layout's own styling
                    // visible.
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    // The same popup is given to every option, so whichever row is chosen acts on
                    // this one window.
                    StockSummaryFragment.bindSortOption(fragment, popupWindow, textView3, SortOrder.RECENT);
                    StockSummaryFragment.bindSortOption(fragment, popupWindow, textView, SortOrder.BARCODE);
                    StockSummaryFragment.bindSortOption(fragment, popupWindow, textView2, SortOrder.QUANTITY);
                    // Anchored below the app bar, aligned to the end edge
                    popupWindow.showAsDropDown((StatusBarInsetLinearLayout) ((AppBarBinding) stockInItemDao.appbar).rootView, 0, 0, 8388613);
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null, meaning the layout lacks a
        // required ID.
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }
}
