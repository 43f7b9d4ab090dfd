/*
 * Keeps one ledger row's layout and its six text views in final fields, so an adapter can fill in
 * time, channel, delta, before/after, detail and operator without looking up views.
 */
package binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of item_stock_ledger: one ledger row. */
public final class ItemStockLedgerBinding {
    public final LinearLayout rootView;
    public final TextView tvBeforeAfter;
    public final TextView tvChannel;
    public final TextView tvDelta;
    public final TextView tvDetail;
    public final TextView tvOperator;
    public final TextView tvTime;

    /**
     * Stores each view as given, with no alias fields and no null checks.
     */
    public ItemStockLedgerBinding(LinearLayout rootView, TextView tvBeforeAfter, TextView tvChannel, TextView tvDelta, TextView tvDetail, TextView tvOperator, TextView tvTime) {
        this.rootView = rootView;
        this.tvBeforeAfter = tvBeforeAfter;
        this.tvChannel = tvChannel;
        this.tvDelta = tvDelta;
        this.tvDetail = tvDetail;
        this.tvOperator = tvOperator;
        this.tvTime = tvTime;
    }
}
