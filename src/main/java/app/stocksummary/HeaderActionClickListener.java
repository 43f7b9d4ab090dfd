/*
 * Runs one of two header actions when clicked, chosen by the action code fixed at construction, so
 * a single class can serve more than one button. The fragment is held only to reach its activity's
 * back dispatcher and its view binding.
 */
package app.stocksummary;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.cyrorio.cyravia.ui.stocksummary.StockSummaryFragment;



import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class, serving two header buttons. Action 0 goes back, and any other value clears the
 * search field.
 */
public final class HeaderActionClickListener implements View.OnClickListener {
    public final int action;
    public final StockSummaryFragment fragment;

    public HeaderActionClickListener(StockSummaryFragment stockSummaryFragment, int i) {
        this.action = i;
        this.fragment = stockSummaryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Going through the activity's back dispatcher lets any registered back callbacks
                // handle the press before the default behaviour.
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // Clears the search input
                databinding.FragmentStockSummaryBinding stockInItemDao = this.fragment.binding;
                // Throws if the binding is already null, for example when a click arrives after
                // the view has been destroyed.
                Intrinsics.checkNotNull(stockInItemDao);
                Editable text = ((EditText) stockInItemDao.etSearch).getText();
                // Clearing the existing Editable in place changes the field's current text, and a
                // null text leaves nothing to clear.
                if (text != null) {
                    text.clear();
                    return;
                }
                return;
        }
    }
}
