/*
 * Writes each checkbox change on the stocktake result screen into the fragment's view model,
 * choosing the target state by action.
 */
package app.stocktake;

import android.widget.CompoundButton;

import app.inventory.LedgerScope;

import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment;

import java.text.SimpleDateFormat;

/**
 * Action 0 and the default branch both map the checked state to submitType. Actions 1 and 2 both
 * write it to viewFull.
 */
public final class StocktakeResultCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final StocktakeResultFragment fragment;

    /**
     * action is fixed per instance, so one instance always writes the same target.
     */
    public StocktakeResultCheckListener(StocktakeResultFragment stocktakeResultFragment, int i) {
        this.action = i;
        this.fragment = stocktakeResultFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // An unknown action falls to default and so behaves exactly like action 0.
        switch (this.action) {
            case 0:
                StocktakeResultFragment stocktakeResultFragment = this.fragment;
                SimpleDateFormat timeFormat = StocktakeResultFragment.TIME_FORMAT;
                // Checked selects LedgerScope.PARTIAL and unchecked clears submitType to null
                // rather than choosing another scope, so the same box both sets and resets it.
                stocktakeResultFragment.getViewModel().submitType.setValue(z ? LedgerScope.PARTIAL : null);
                return;
            case 1:
                StocktakeResultFragment stocktakeResultFragment2 = this.fragment;
                SimpleDateFormat timeFormat2 = StocktakeResultFragment.TIME_FORMAT;
                // viewFull mirrors the checkbox state directly, true when checked.
                stocktakeResultFragment2.getViewModel().viewFull.setValue(Boolean.valueOf(z));
                return;
            case 2:
                StocktakeResultFragment stocktakeResultFragment3 = this.fragment;
                SimpleDateFormat timeFormat3 = StocktakeResultFragment.TIME_FORMAT;
                stocktakeResultFragment3.getViewModel().viewFull.setValue(Boolean.valueOf(z));
                return;
            default:
                StocktakeResultFragment stocktakeResultFragment4 = this.fragment;
                SimpleDateFormat timeFormat4 = StocktakeResultFragment.TIME_FORMAT;
                stocktakeResultFragment4.getViewModel().submitType.setValue(z ? LedgerScope.PARTIAL : null);
                return;
        }
    }
}
