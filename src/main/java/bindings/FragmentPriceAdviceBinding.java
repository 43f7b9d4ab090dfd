/*
 * Keeps the price advice screen's views: the app bar binding, copy button, empty state, list,
 * summary and footer. Three of them are stored twice, each pair holding one object, so an update
 * through either name lands on the same view.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.AppBarBinding;
import binding2.StateEmptyBinding;

/**
 * View binding of fragment_price_advice. The empty state is also reachable as stateEmpty, the
 * footer as observeView and the summary as summaryView, the names the state collector reads.
 */
public final class FragmentPriceAdviceBinding {
    public final LinearLayout root;
    public final AppBarBinding appbar;
    public final TextView btnAdviceCopy;
    public final StateEmptyBinding layoutEmpty;
    /**
     * Same StateEmptyBinding object as layoutEmpty.
     */
    public final StateEmptyBinding stateEmpty;
    public final RecyclerView rvAdvice;
    public final TextView tvAdviceFooter;
    /**
     * Same TextView as tvAdviceFooter; text written through observeView appears in the footer.
     */
    public final TextView observeView;
    public final TextView tvAdviceSummary;
    /**
     * Same TextView as tvAdviceSummary.
     */
    public final TextView summaryView;

    /**
     * Seven parameters fill ten fields. The three extra fields are copies of layoutEmpty,
     * tvAdviceFooter and tvAdviceSummary.
     */
    public FragmentPriceAdviceBinding(LinearLayout root, AppBarBinding appbar, TextView btnAdviceCopy,
            StateEmptyBinding layoutEmpty, RecyclerView rvAdvice, TextView tvAdviceFooter, TextView tvAdviceSummary) {
        this.root = root;
        this.appbar = appbar;
        this.btnAdviceCopy = btnAdviceCopy;
        this.layoutEmpty = layoutEmpty;
        this.stateEmpty = layoutEmpty;
        this.rvAdvice = rvAdvice;
        this.tvAdviceFooter = tvAdviceFooter;
        this.observeView = tvAdviceFooter;
        this.tvAdviceSummary = tvAdviceSummary;
        this.summaryView = tvAdviceSummary;
    }

    /**
     * Returns the root field itself.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
