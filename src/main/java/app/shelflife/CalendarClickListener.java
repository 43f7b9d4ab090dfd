/*
 * Turns taps on the shelf-life calendar screen into actions, with an action code fixed when each
 * listener instance is built. Codes 0 to 3 pick a chart period on the fragment's view model, and
 * code 5 flips the view model's expanded flag. The remaining codes build an Intent for another
 * screen and pass it to the fragment's W. Any code other than 0 to 9 falls through to the
 * price-advice screen.
 */
package app.shelflife;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.hilt.util.StockDialogs;
import app.inventory.QueryRange;
import com.cyrorio.cyravia.ui.home.AllShelfLifeActivity;
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment;
import com.cyrorio.cyravia.ui.lowstock.LowStockActivity;
import com.cyrorio.cyravia.ui.pricing.PriceAdviceActivity;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryActivity;

public final class CalendarClickListener implements View.OnClickListener {
    /**
     * Set once at construction and read on every click to pick the branch; values outside 0 to 9
     * all run the default branch.
     */
    public final int action;
    public final ShelfLifeCalendarFragment fragment;

    public CalendarClickListener(ShelfLifeCalendarFragment shelfLifeCalendarFragment, int i) {
        this.action = i;
        this.fragment = shelfLifeCalendarFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ShelfLifeCalendarFragment shelfLifeCalendarFragment = this.fragment;
        switch (i) {
            case 0:
                shelfLifeCalendarFragment.getViewModel().selectRange(ChartPeriod.DAYS_15);
                break;
            case 1:
                shelfLifeCalendarFragment.getViewModel().selectRange(ChartPeriod.DAYS_30);
                break;
            case 2:
                shelfLifeCalendarFragment.getViewModel().selectRange(ChartPeriod.DAYS_60);
                break;
            case 3:
                shelfLifeCalendarFragment.getViewModel().selectRange(ChartPeriod.MONTHS_12);
                break;
            case 4:
                int i2 = AllShelfLifeActivity.INITIAL_STATE;
                // Opens the same screen as code 6 but passes false where code 6 passes true.
                shelfLifeCalendarFragment.W(ShelfLifeUtils.newAllShelfLifeIntent(shelfLifeCalendarFragment.R(), false));
                break;
            case 5:
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = shelfLifeCalendarFragment.getViewModel().expanded;
                // Reads and then writes the flag, so each tap inverts whatever the flow holds at
                // that moment. The cast assumes the flow holds a non-null Boolean.
                mutableStateFlow.setValue(!(Boolean) mutableStateFlow.getValue());
                break;
            case 6:
                int i3 = AllShelfLifeActivity.INITIAL_STATE;
                // The same call as code 4 with the flag set to true.
                shelfLifeCalendarFragment.W(ShelfLifeUtils.newAllShelfLifeIntent(shelfLifeCalendarFragment.R(), true));
                break;
            case 7:
                int i4 = ShelfLifeQueryActivity.ZERO_VALUE;
                Context contextR = shelfLifeCalendarFragment.R();
                QueryRange queryRange = QueryRange.TODAY;
                // Opens the shelf-life query screen preset to QueryRange.TODAY.
                shelfLifeCalendarFragment.W(StockDialogs.shelfLifeQueryIntent(contextR, queryRange));
                break;
            case 8:
                int i5 = AllShelfLifeActivity.INITIAL_STATE;
                Context contextR2 = shelfLifeCalendarFragment.R();
                Intent intent = new Intent(contextR2, (Class<?>) AllShelfLifeActivity.class);
                // The startNearExpiry extra is put on a plain Intent here, rather than built
                // through newAllShelfLifeIntent as in codes 4 and 6.
                intent.putExtra("startNearExpiry", true);
                shelfLifeCalendarFragment.W(intent);
                break;
            case 9:
                int i6 = LowStockActivity.DEFAULT_VALUE;
                Context contextR3 = shelfLifeCalendarFragment.R();
                shelfLifeCalendarFragment.W(new Intent(contextR3, (Class<?>) LowStockActivity.class));
                break;
            default:
                int i7 = PriceAdviceActivity.initialValue;
                Context contextR4 = shelfLifeCalendarFragment.R();
                shelfLifeCalendarFragment.W(new Intent(contextR4, (Class<?>) PriceAdviceActivity.class));
                break;
        }
    }
}
