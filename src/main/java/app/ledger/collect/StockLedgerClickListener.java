/*
 * Handles the ledger screen's clicks, with mode choosing the action: back navigation, opening the
 * range picker, retrying or loading more, or starting a connection check. Each branch reads the
 * fragment's view model flows at click time, so no state is cached between clicks.
 */
package app.ledger.collect;

import jobs.CoroutineLauncher;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.feedback.FeedbackDispatchFunction;
import app.inventory.StockLedgerRange;
import kotlin.jvm.internal.Intrinsics;
import app.stocktake2.HistoryWindowUseCase;
import app.util.UiHelpers;

import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment;

import java.util.List;

public final class StockLedgerClickListener implements View.OnClickListener {
    public final int mode;
    public final StockLedgerFragment fragment;

    public StockLedgerClickListener(StockLedgerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                StockLedgerFragment ledgerFragment = this.fragment;
                Context context = ledgerFragment.requireContext();
                StockLedgerRange range = (StockLedgerRange) ledgerFragment.getViewModel().getSelectedMonthFlow().getValue();
                // unlockHistoryWindowWithAd is assigned after construction; a click before it is
                // set throws the uninitialised property exception.
                HistoryWindowUseCase historyWindow = ledgerFragment.unlockHistoryWindowWithAd;
                if (historyWindow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unlockHistoryWindowWithAd");
                    throw null;
                }
                // The picker receives the adjusted history window count for this fragment's key,
                // plus selectPreset, pickCustomRange and onHistoryRangeLocked as its callbacks.
                int unlockCount = historyWindow.adjustHistoryWindow(ledgerFragment.historyWindowKey());
                FeedbackDispatchFunction feedbackDispatchFunction = new FeedbackDispatchFunction(1, ledgerFragment.getViewModel(), StockLedgerViewModel.class, "selectPreset", "selectPreset(Lapp/inventory/DatePreset;)V", 0, 0, 2);
                StockLedgerFunctionRef functionRef = new StockLedgerFunctionRef(0, ledgerFragment, StockLedgerFragment.class, "pickCustomRange", "pickCustomRange()V", 0, 0, 0);
                FeedbackDispatchFunction feedbackDispatchFunction2 = new FeedbackDispatchFunction(1, ledgerFragment, StockLedgerFragment.class, "onHistoryRangeLocked", "onHistoryRangeLocked(I)V", 0, 0, 3);
                UiHelpers.showRangePicker(context, range, unlockCount, feedbackDispatchFunction, functionRef, feedbackDispatchFunction2);
                return;
            case 2:
                StockLedgerViewModel viewModel = this.fragment.getViewModel();
                // Does nothing while paused or while a load job is still active, so repeated taps
                // never start parallel loads.
                if (((Boolean) viewModel.getPausedFlow().getValue()).booleanValue()) {
                    return;
                }
                kotlinx.coroutines.Job coroutineJob = viewModel.loadJob;
                if (coroutineJob != null) {
                    if (coroutineJob.isActive()) {
                        return;
                    }
                }
                // With no items loaded the list restarts from scratch; otherwise the error is
                // cleared first and the next page is requested.
                if (((List) viewModel.getItemsFlow().getValue()).isEmpty()) {
                    viewModel.reset();
                    return;
                } else {
                    viewModel._error.setValue(null);
                    viewModel.loadMoreIfNeeded();
                    return;
                }
            default:
                StockLedgerViewModel viewModel2 = this.fragment.getViewModel();
                // Skipped while a check is running, so taps during a sync do not launch a second
                // checkConnection.
                if (((Boolean) viewModel2.getCheckingFlow().getValue()).booleanValue()) {
                    return;
                }
                // Launched in the view model scope, so the check keeps running past this view and
                // is cancelled only when the view model is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), null, (kotlin.jvm.functions.Function2) (s, c) -> ConnectionCheckCoroutineKt.checkConnection(viewModel2, (kotlin.coroutines.Continuation) c), 3);
                return;
        }
    }
}
