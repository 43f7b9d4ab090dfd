/*
 * One listener serves two controls of the stock-out result fragment. Kind 0 goes back through the
 * activity's back dispatcher. Any other kind hands the clicked view to the fragment's
 * printManager.
 */
package app.stockout.coroutines;

import android.view.View;

import com.cyrorio.cyravia.ui.stockout.StockOutResultFragment;
import kotlin.jvm.internal.Intrinsics;
import print.FragmentFeedbackBinding;

public final class StockOutResultClickListener implements View.OnClickListener {
    // selects which of the merged click handlers this instance runs
    public final int kind;
    public final StockOutResultFragment fragment;

    public StockOutResultClickListener(StockOutResultFragment stockOutResultFragment, int i) {
        this.kind = i;
        this.fragment = stockOutResultFragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        StockOutResultFragment fragment = this.fragment;
        switch (i) {
            case 0:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                FragmentFeedbackBinding printManager = fragment.printManager;
                // With this check, a null view throws here rather than inside dispatchClick.
                Intrinsics.checkNotNull(v);
                printManager.dispatchClick(v);
                return;
        }
    }
}
