package app.context;

import android.view.View;
import android.widget.ScrollView;

import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment;
import com.cyrorio.cyravia.ui.valuation.InventoryValuationFragment;

/**
 * Small posted steps of two screens, chosen by kind:
 * 15 the ledger list's commit callback: once the new rows are in, the empty/loading/error views
 * are laid out again for them (StockLedgerFragment.render);
 * 27 the stocktake history list's commit callback: the screen is bound again for the new rows
 * (StocktakeHistoryFragment.bindUi);
 * 28 the valuation screen: scrolls the page so the chart block shows from its top.
 */
public final class StatementQueryCallable implements Runnable {
    public final int kind;
    public final Object target;

    public StatementQueryCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 15) {
            StockLedgerFragment.render((StockLedgerFragment) target);
            return;
        }
        if (kind == 27) {
            StocktakeHistoryFragment.bindUi((StocktakeHistoryFragment) target);
            return;
        }
        InventoryValuationFragment fragment = (InventoryValuationFragment) target;
        if (fragment.binding != null) {
            View chart = (View) fragment.binding.chartContainer;
            ((ScrollView) fragment.binding.scrollContainer).smoothScrollTo(0, chart.getTop());
        }
    }
}
