/*
 * Handles clicks on the stocktake history screen for one StocktakeHistoryFragment, and kind fixes
 * the action for each instance. Kind 0 sends a back press through the dispatcher of the object P()
 * returns. Kind 1 retries loading through the fragment's HistoryViewModel. Every other kind opens
 * the date range sheet, wired to both the view model and the fragment.
 */
package app.stocktake;

import android.content.Context;
import android.view.View;

import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment;

import java.util.List;

import app.stocktake2.HistoryWindowUseCase;
import app.feedback.FeedbackDispatchFunction;
import app.ledger.collect.StockLedgerFunctionRef;
import app.inventory.StockLedgerRange;
import app.util.UiHelpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class, serving three actions, chosen by kind: 0, 1, and any other value.
 */
public final class HistoryClickListener implements View.OnClickListener {

    public final int kind;
    public final StocktakeHistoryFragment fragment;

    public HistoryClickListener(StocktakeHistoryFragment stocktakeHistoryFragment, int i) {
        this.kind = i;
        this.fragment = stocktakeHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StocktakeHistoryFragment stocktakeHistoryFragment = this.fragment;
                stocktakeHistoryFragment.P().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                HistoryViewModel viewModel = this.fragment.getViewModel();
                kotlinx.coroutines.Job loadJob = viewModel.loadJob;
                // A retry while a load job is still active is ignored, so repeated taps don't
                // start a second load.
                if (loadJob == null || !loadJob.isActive()) {
                    // With no pages yet, reset starts over; otherwise the error state is set to
                    // null and then maybeLoadMore asks for the next page.
                    if (((List) viewModel.pages.getValue()).isEmpty()) {
                        viewModel.reset();
                    } else {
                        viewModel.errorState.setValue(null);
                        viewModel.maybeLoadMore();
                    }
                }
                break;
            default:
                StocktakeHistoryFragment stocktakeHistoryFragment2 = this.fragment;
                Context context = stocktakeHistoryFragment2.requireContext();
                StockLedgerRange stockLedgerRange = (StockLedgerRange) stocktakeHistoryFragment2.getViewModel().getDateRangeFlow().getValue();
                HistoryWindowUseCase historyWindowUseCase = stocktakeHistoryFragment2.hostRouter;
                // hostRouter must be set before this click; if it is null, an
                // uninitialized-property exception is thrown and no sheet opens.
                if (historyWindowUseCase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unlockHistoryWindowWithAd");
                    throw null;
                }
                // The sheet gets the current range, the window adjustHistoryWindow returns for the
                // page size, and three callbacks: setPreset on the view model, pickCustomRange on
                // the fragment, and onHistoryRangeLocked on the fragment with an int.
                UiHelpers.showRangeSheet(context, stockLedgerRange, historyWindowUseCase.adjustHistoryWindow(stocktakeHistoryFragment2.getHistoryPageSize()), new FeedbackDispatchFunction(1, stocktakeHistoryFragment2.getViewModel(), HistoryViewModel.class, "setPreset", "setPreset(Lcom/cyrorio/cyravia/domain/model/StockLedgerPreset;)V", 0, 0, 11), new StockLedgerFunctionRef(0, stocktakeHistoryFragment2, StocktakeHistoryFragment.class, "pickCustomRange", "pickCustomRange()V", 0, 0, 2), new FeedbackDispatchFunction(1, stocktakeHistoryFragment2, StocktakeHistoryFragment.class, "onHistoryRangeLocked", "onHistoryRangeLocked(I)V", 0, 0, 12));
                break;
        }
    }
}
