/*
 * Turns stocktake result rows into views. e gives each row class a code from 0 to 3, k builds a
 * shared group-header holder for codes 0 to 2 and a result-row holder for any other code, and i
 * fills the holder it is given from the row at that position. The click callback passed at
 * construction is handed to every result-row holder that k builds.
 */
package app.stocktake;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.cyrorio.cyravia.R;

import app.feedback.ItemDiffCallback;
import app.media.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.handlers.ClickHandler;
import app.database.migration.StocktakeDraftDao;

public final class StocktakeResultAdapter extends Q0.U_2 {
    /**
     * One shared ItemDiffCallback, built with 14, goes to the base constructor for every instance.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(14);
    public final kotlin.jvm.functions.Function1 onRowClick;

    public StocktakeResultAdapter(kotlin.jvm.functions.Function1 onRowClick) {
        super(DIFF_CALLBACK);
        this.onRowClick = onRowClick;
    }

    @Override // Q0.U_2
    public final int e(int i10) {
        StocktakeItemRow stocktakeItemRow = (StocktakeItemRow) q(i10);
        if (stocktakeItemRow instanceof DetailHeaderItem) {
            return 0;
        }
        if (stocktakeItemRow instanceof UnscannedHeader) {
            return 1;
        }
        if (stocktakeItemRow instanceof UnregisteredHeader) {
            return 2;
        }
        if (stocktakeItemRow instanceof ResultRowItem) {
            return 3;
        }
        // Any other StocktakeItemRow class throws E1.e instead of falling back to a code.
        throw new E1.e();
    }

    @Override // Q0.U_2
    public final void i(Q0.C0_2 recyclerViewHolder, int i10) {
        Object obj = q(i10);
        if (obj instanceof DetailHeaderItem) {
            GroupHeaderViewHolder groupHeaderViewHolder = (GroupHeaderViewHolder) recyclerViewHolder;
            Object obj2 = ((DetailHeaderItem) obj).rowCount;
            TextView textView = groupHeaderViewHolder.groupTitle;
            // rowCount is the only format argument to the detail header string.
            textView.setText(textView.getResources().getString(R.string.stocktake_result_detail_header_fmt, obj2));
            return;
        }
        if (obj instanceof UnscannedHeader) {
            GroupHeaderViewHolder groupHeaderViewHolder2 = (GroupHeaderViewHolder) recyclerViewHolder;
            UnscannedHeader unscannedHeader = (UnscannedHeader) obj;
            boolean z2 = unscannedHeader.enabled;
            Integer valueOf = Integer.valueOf(unscannedHeader.rowCount);
            TextView textView2 = groupHeaderViewHolder2.groupTitle;
            // enabled picks one of two header strings and both get the count; e.g. 5 rows with
            // enabled false use the disabled string with 5.
            textView2.setText(textView2.getResources().getString(z2 ? R.string.stocktake_unscanned_header : R.string.stocktake_unscanned_header_disabled, valueOf));
            return;
        }
        if (obj instanceof UnregisteredHeader) {
            GroupHeaderViewHolder groupHeaderViewHolder3 = (GroupHeaderViewHolder) recyclerViewHolder;
            Object obj3 = ((UnregisteredHeader) obj).rowCount;
            TextView textView3 = groupHeaderViewHolder3.groupTitle;
            textView3.setText(textView3.getResources().getString(R.string.stocktake_result_unregistered_header_fmt, obj3));
            return;
        }
        // Anything past the three header checks must be a ResultRowItem, otherwise E1.e is thrown.
        if (!(obj instanceof ResultRowItem)) {
            throw new E1.e();
        }
        ResultRowViewHolder resultRowViewHolder = (ResultRowViewHolder) recyclerViewHolder;
        StocktakeResultRow stocktakeResultRow = ((ResultRowItem) obj).row;
        Intrinsics.checkNotNullParameter(stocktakeResultRow, "row");
        int i11 = stocktakeResultRow.diff;
        boolean z3 = stocktakeResultRow.registered;
        StocktakeDraftDao stocktakeDraftDao = resultRowViewHolder.binding;
        LinearLayout linearLayout = (LinearLayout) stocktakeDraftDao.root;
        ImageView imageView = (ImageView) stocktakeDraftDao.ivCheck;
        TextView textView4 = (TextView) stocktakeDraftDao.tvDiff;
        TextView textView5 = (TextView) stocktakeDraftDao.tvName;
        Context context = linearLayout.getContext();
        textView5.setText(stocktakeResultRow.displayName);
        ((TextView) stocktakeDraftDao.tvBarcode).setText(DateUtils.formatBarcode(stocktakeResultRow.barcode));
        ((TextView) stocktakeDraftDao.tvQty).setText(context.getString(R.string.stocktake_qty_fmt, stocktakeResultRow.countedQty, stocktakeResultRow.expectedQty));
        // The dot is orange when the row is unscanned or unregistered, and otherwise red for a
        // nonzero diff and green for zero; e.g. a registered, scanned row with diff 0 gets green.
        boolean z10 = stocktakeResultRow.unscanned;
        ((View) stocktakeDraftDao.viewDot).setBackgroundTintList(r1.e.u(context, (z10 || !z3) ? R.color.expire_orange : i11 != 0 ? R.color.sheet_delete : R.color.toggle_green_selected));
        // Unregistered rows show their name in the secondary text colour.
        textView5.setTextColor(g0.b_2.a(context, z3 ? R.color.text_primary : R.color.text_secondary));
        // A zero diff shows the equal text; otherwise the signed format gets "+3" for 3 and "-2"
        // for -2, because String.valueOf keeps the minus sign.
        String string = i11 == 0 ? context.getString(R.string.stocktake_stat_equal) : context.getString(R.string.stocktake_diff_signed_fmt, i11 > 0 ? "+" + i11 : String.valueOf(i11));
        textView4.setText(string);
        // The diff colour checks the diff before the scanned state, so zero is green even for an
        // unscanned row; a nonzero diff is orange when unscanned and red otherwise. After that the
        // content fades to 0.45 alpha only when the row is both unscanned and unregistered.
        textView4.setTextColor(g0.b_2.a(context, i11 == 0 ? R.color.toggle_green_selected : z10 ? R.color.expire_orange : R.color.sheet_delete));
        ((LinearLayout) stocktakeDraftDao.layoutContent).setAlpha((z10 && !z3) ? 0.45f : 1.0f);
        // The check icon is GONE (8) for unregistered rows and VISIBLE (0) otherwise, and its
        // selected state follows checked either way.
        imageView.setVisibility(!z3 ? 8 : 0);
        // Each bind sets a new ClickHandler built from this holder and row, replacing the previous
        // listener, so a reused view never keeps an earlier row's click.
        imageView.setSelected(stocktakeResultRow.checked);
        ((LinearLayout) stocktakeDraftDao.root).setOnClickListener(new ClickHandler(resultRowViewHolder, 14, stocktakeResultRow));
    }

    @Override // Q0.U_2
    public final Q0.C0_2 k(ViewGroup viewGroup, int i10) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (i10 == 0 || i10 == 1 || i10 == 2) {
            View inflate = from.inflate(R.layout.item_stocktake_group_header, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return new GroupHeaderViewHolder(inflate);
        }
        View inflate2 = from.inflate(R.layout.item_stocktake_result, viewGroup, false);
        // i11 always holds the ID currently being looked up, so the exception below names the
        // first child that is missing.
        int i11 = R.id.iv_check;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.iv_check);
        if (imageView != null) {
            i11 = R.id.layout_content;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.layout_content);
            if (linearLayout != null) {
                i11 = R.id.tv_barcode;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_barcode);
                if (textView != null) {
                    i11 = R.id.tv_diff;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_diff);
                    if (textView2 != null) {
                        i11 = R.id.tv_name;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_name);
                        if (textView3 != null) {
                            i11 = R.id.tv_qty;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_qty);
                            if (textView4 != null) {
                                i11 = R.id.view_dot;
                                View view = ViewBindings.findChildViewById(inflate2, R.id.view_dot);
                                if (view != null) {
                                    // Once all seven children are found, they are wrapped with the
                                    // root into a StocktakeDraftDao and paired with onRowClick.
                                    return new ResultRowViewHolder(new StocktakeDraftDao((LinearLayout) inflate2, imageView, linearLayout, textView, textView2, textView3, textView4, view), this.onRowClick);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any child lookup returns null; e.g. a layout without tv_qty fails with that
        // ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i11)));
    }
}
