/*
 * Handles two-argument callbacks from several screens. The action code decides which fragment type
 * the stored F0.z_2 is cast to and how the two arguments are read. Codes 1 and 4 turn a start/end
 * millisecond pair into a range checked with the current time; they either store it on the view
 * model and refresh, or toast that the range is too long. Code 0 starts batch handling of the
 * selected shelf-life records, code 2 reports a price-fill save, and code 3 saves a scan result.
 * Every branch returns Unit.
 */
package app.shelflife;

import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import app.inventory.StockLedgerRange;
import app.inventory.StockRangeUtils;
import app.ledger.collect.StockLedgerViewModel;
import app.scan.ResultSaveTaskKt;
import app.scan.ScanViewModel;
import app.stocktake.HistoryViewModel;
import app.stocktake2.ProductFields;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment;
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment;
import com.cyrorio.cyravia.ui.pricing.PriceFillFragment;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentActionInvoker implements kotlin.jvm.functions.Function2 {
    public final int action;
    /**
     * Cast to a concrete fragment in each case, so the action code must match the fragment's real
     * type or the cast fails.
     */
    public final F0.z_2 fragment;

    public FragmentActionInvoker(int i, F0.z_2 baseFragment) {
        this.action = i;
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.action;
        F0.z_2 baseFragment = this.fragment;
        switch (i) {
            case 0:
                AllShelfLifeFragment allShelfLifeFragment = (AllShelfLifeFragment) baseFragment;
                String reason = (String) obj;
                String note = (String) obj2;
                Intrinsics.checkNotNullParameter(reason, "reason");
                ShelfLifeViewModel viewModel = allShelfLifeFragment.getViewModel();
                List selected = l5.j.A0((Iterable) viewModel.selectedIds.getValue());
                // Nothing starts when no record is selected or a batch is already in progress.
                // isProcessing is raised before HandleSelectedTask is handed off, so a repeated
                // call in the meantime is ignored.
                if (!selected.isEmpty() && !viewModel.isProcessing) {
                    viewModel.isProcessing = true;
                    H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new HandleSelectedTask(viewModel, selected, reason, note, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                StockLedgerFragment stockLedgerFragment = (StockLedgerFragment) baseFragment;
                long startMillis = ((Long) obj).longValue();
                long endMillis = ((Long) obj2).longValue();
                StockLedgerViewModel stockLedgerViewModel = stockLedgerFragment.getViewModel();
                // The current time is passed in along with both ends; a null result is treated as
                // a range that is too long, as the toast below shows.
                StockLedgerRange stockLedgerRange = StockRangeUtils.rangeOrNull(startMillis, endMillis, System.currentTimeMillis());
                if (stockLedgerRange == null) {
                    Toast.makeText(stockLedgerFragment.R(), R.string.stock_ledger_range_too_long, 0).show();
                } else {
                    // The range is stored before reset runs, so the reset sees the new range.
                    stockLedgerViewModel.range.setValue(stockLedgerRange);
                    stockLedgerViewModel.reset();
                }
                return Unit.INSTANCE;
            case 2:
                PriceFillFragment priceFillFragment = (PriceFillFragment) baseFragment;
                int savedCount = ((Integer) obj).intValue();
                int unfilledCount = ((Integer) obj2).intValue();
                // Everything below runs only when u() returns true.
                if (priceFillFragment.u()) {
                    // With 3 saved and 2 unfilled, the toast shows the formatted saved text
                    // followed by a separator and the unfilled count. With 0 unfilled, only the
                    // formatted text is shown.
                    String message = unfilledCount > 0 ? priceFillFragment.q(R.string.price_fill_saved_fmt, Integer.valueOf(savedCount)) + " · " + unfilledCount + " 件未填" : priceFillFragment.q(R.string.price_fill_saved_fmt, Integer.valueOf(savedCount));
                    Intrinsics.checkNotNull(message);
                    Toast.makeText(priceFillFragment.R(), message, 0).show();
                    // P() is finished only when at least one price was saved; the save button
                    // below is re-enabled in either case.
                    if (savedCount > 0) {
                        priceFillFragment.P().finish();
                    }
                    ((TextView) priceFillFragment.getBinding().saveButton).setEnabled(true);
                }
                return Unit.INSTANCE;
            case 3:
                ScanFragment scanFragment = (ScanFragment) baseFragment;
                String barcode = (String) obj;
                ProductFields fields = (ProductFields) obj2;
                Intrinsics.checkNotNullParameter(barcode, "barcode");
                Intrinsics.checkNotNullParameter(fields, "fields");
                ScanViewModel scanViewModel = scanFragment.getViewModel();
                // Both arguments were null-checked above, so ResultSaveTask receives a non-null
                // barcode and fields.
                H5.A_2.n(ViewModelKt.getViewModelScope(scanViewModel), null, (kotlin.jvm.functions.Function2) (s, c) -> app.scan.ResultSaveTaskKt.ResultSaveTask(scanViewModel, barcode, fields, (kotlin.coroutines.Continuation) c), 3);
                return Unit.INSTANCE;
            default:
                StocktakeHistoryFragment stocktakeHistoryFragment = (StocktakeHistoryFragment) baseFragment;
                long startMillis2 = ((Long) obj).longValue();
                long endMillis2 = ((Long) obj2).longValue();
                HistoryViewModel historyViewModel = stocktakeHistoryFragment.getViewModel();
                // The same range check as code 1, but the stocktake history view model reloads
                // instead of resetting.
                StockLedgerRange stockLedgerRange2 = StockRangeUtils.rangeOrNull(startMillis2, endMillis2, System.currentTimeMillis());
                if (stockLedgerRange2 == null) {
                    Toast.makeText(stocktakeHistoryFragment.R(), R.string.stock_ledger_range_too_long, 0).show();
                } else {
                    historyViewModel.range.setValue(stockLedgerRange2);
                    historyViewModel.reload();
                }
                return Unit.INSTANCE;
        }
    }
}
