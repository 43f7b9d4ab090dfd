/*
 * Handles taps on the stocktake detail screen, chosen by action: 0 performs a back press through
 * the activity's OnBackPressedDispatcher, and any other value retries loading on the fragment's
 * StocktakeHistoryViewModel.
 */
package app.stocktake;

import android.view.View;

import kotlinx.coroutines.Job;

import com.cyrorio.cyravia.ui.stocktake.StocktakeDetailFragment;

import java.util.List;

public final class StocktakeDetailClickListener implements View.OnClickListener {
    public final int action;
    public final StocktakeDetailFragment fragment;

    public StocktakeDetailClickListener(StocktakeDetailFragment stocktakeDetailFragment, int i) {
        this.action = i;
        this.fragment = stocktakeDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                StocktakeDetailFragment stocktakeDetailFragment2 = this.fragment;
                StocktakeHistoryViewModel viewModel = stocktakeDetailFragment2.getViewModel();
                Job coroutineJob = viewModel.loadJob;
                // A running loadJob makes the tap do nothing, so repeated taps start no second
                // load.
                if (coroutineJob == null || !coroutineJob.isActive()) {
                    // historyItems must hold a non-null list here; with nothing loaded yet the tap
                    // calls refresh, otherwise errorMessage is cleared before
                    // loadNextPageIfNeeded.
                    if (((List) viewModel.historyItems.getValue()).isEmpty()) {
                        viewModel.refresh();
                        return;
                    }
                    viewModel.errorMessage.setValue(null);
                    viewModel.loadNextPageIfNeeded();
                    return;
                }
                return;
        }
    }
}
