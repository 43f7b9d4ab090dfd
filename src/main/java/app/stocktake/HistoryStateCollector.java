/*
 * Applies values from the stocktake history flows to a StocktakeHistoryFragment, and kind chooses
 * the branch. Kind 0 hands the new page list to the fragment's adapter and then redraws. Kinds 1
 * to 4 ignore the value and only call bindUi, which reads the state again. Any other kind writes
 * the date range label.
 */
package app.stocktake;

import android.widget.TextView;

import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment;

import java.util.List;

import app.inventory.StockLedgerRange;
import app.inventory.DatePreset;
import app.inventory.StockRangeUtils;
import com.cyrorio.cyravia.databinding.FragmentStocktakeHistoryBinding;
import app.auth.ErrorKind;
import app.context.AppHelpers;
import app.context.StatementQueryCallable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryStateCollector implements K5.h_2 {

    public final int kind;
    public final StocktakeHistoryFragment fragment;

    public HistoryStateCollector(StocktakeHistoryFragment stocktakeHistoryFragment, int i) {
        this.kind = i;
        this.fragment = stocktakeHistoryFragment;
    }

    @Override
    public final Object b(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                StocktakeHistoryFragment stocktakeHistoryFragment = this.fragment;
                // bindUi runs right after adapter.s returns, with the fragment-bound
                // StatementQueryCallable passed along.
                stocktakeHistoryFragment.adapter.s(list, new StatementQueryCallable(27, stocktakeHistoryFragment));
                StocktakeHistoryFragment.bindUi(stocktakeHistoryFragment);
                return Unit.INSTANCE;
            // The flag is unboxed but not used, because bindUi reads the current state itself; a
            // null value would throw NullPointerException on unboxing.
            case 1:
                ((Boolean) obj).booleanValue();
                StocktakeHistoryFragment.bindUi(this.fragment);
                return Unit.INSTANCE;
            case 2:
                ((Boolean) obj).booleanValue();
                StocktakeHistoryFragment.bindUi(this.fragment);
                return Unit.INSTANCE;
            case 3:
                ErrorKind errorKind = (ErrorKind) obj;
                StocktakeHistoryFragment.bindUi(this.fragment);
                return Unit.INSTANCE;
            case 4:
                ((Boolean) obj).booleanValue();
                StocktakeHistoryFragment.bindUi(this.fragment);
                return Unit.INSTANCE;
            default:
                // The emitted range is not used; the label comes from the view model's current
                // date range, and binding must be non-null or checkNotNull throws.
                StockLedgerRange stockLedgerRange = (StockLedgerRange) obj;
                StocktakeHistoryFragment stocktakeHistoryFragment2 = this.fragment;
                StockLedgerRange stockLedgerRange2 = (StockLedgerRange) stocktakeHistoryFragment2.getViewModel().getDateRangeFlow().getValue();
                FragmentStocktakeHistoryBinding syncQueueDao = stocktakeHistoryFragment2.binding;
                Intrinsics.checkNotNull(syncQueueDao);
                TextView textView = (TextView) syncQueueDao.tvRange;
                DatePreset datePreset = stockLedgerRange2.preset;
                // A range with a preset shows the string resource from AppHelpers.getRangeLabelRes
                // through p; without a preset, or if that lookup yields null,
                // StockRangeUtils.formatRange builds the text.
                String str = datePreset != null ? stocktakeHistoryFragment2.p(AppHelpers.getRangeLabelRes(datePreset)) : null;
                if (str == null) {
                    str = StockRangeUtils.formatRange(stockLedgerRange2);
                }
                textView.setText(str);
                return Unit.INSTANCE;
        }
    }
}
