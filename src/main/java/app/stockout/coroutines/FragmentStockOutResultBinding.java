/*
 * Holds the views of the stock-out order screen, each set once in the constructor. Only root has a
 * view type; every other field is a plain Object, so callers must cast it to its view class before
 * use.
 */
package app.stockout.coroutines;

import android.widget.LinearLayout;

/** View binding of fragment_stock_out_result.xml (the stock-out order screen): header is the app bar, value the item list. */
public final class FragmentStockOutResultBinding {
    public final LinearLayout root;
    public final Object header;
    public final Object layoutRemark;
    public final Object value;
    public final Object tvRemark;
    public final Object tvSummaryCount;
    public final Object tvSummaryDate;
    public final Object tvSummaryTotal;

    /**
     * Arguments are matched by position, so swapping two of the Object parameters still compiles
     * but stores the wrong views.
     */
    public FragmentStockOutResultBinding(LinearLayout root, Object header, Object layoutRemark, Object value, Object tvRemark,
                                         Object tvSummaryCount, Object tvSummaryDate, Object tvSummaryTotal) {
        this.root = root;
        this.header = header;
        this.layoutRemark = layoutRemark;
        this.value = value;
        this.tvRemark = tvRemark;
        this.tvSummaryCount = tvSummaryCount;
        this.tvSummaryDate = tvSummaryDate;
        this.tvSummaryTotal = tvSummaryTotal;
    }
}
