/*
 * Plain holder for the views of fragment_result, filled entirely through the constructor. Only the
 * root is typed; every other view is held as Object, so users must cast it to its real view type
 * before use.
 */
package app.result.jobs;

import android.widget.LinearLayout;

/** View binding of fragment_result.xml (the stock-in order screen). */
public final class FragmentResultBinding {
    public final LinearLayout root;
    public final Object appBar;
    public final Object btnMissingPriceFill;
    public final Object layoutMissingPriceTip;
    public final Object rvItems;
    public final Object tvMissingPriceTip;
    public final Object tvSummaryCount;
    public final Object tvSummaryDate;
    public final Object tvSummaryTotal;

    /**
     * Arguments are assigned in declaration order. Because all but the root share the type Object,
     * swapping two of them still compiles.
     */
    public FragmentResultBinding(LinearLayout root, Object appBar, Object btnMissingPriceFill, Object layoutMissingPriceTip,
                                 Object rvItems, Object tvMissingPriceTip, Object tvSummaryCount, Object tvSummaryDate,
                                 Object tvSummaryTotal) {
        this.root = root;
        this.appBar = appBar;
        this.btnMissingPriceFill = btnMissingPriceFill;
        this.layoutMissingPriceTip = layoutMissingPriceTip;
        this.rvItems = rvItems;
        this.tvMissingPriceTip = tvMissingPriceTip;
        this.tvSummaryCount = tvSummaryCount;
        this.tvSummaryDate = tvSummaryDate;
        this.tvSummaryTotal = tvSummaryTotal;
    }
}
