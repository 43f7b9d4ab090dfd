/*
 * Shows stock-in records as list rows. Method k inflates the row layout, binds its three text
 * views into an AppBarBinding and wraps that in a RecordViewHolder. Method i fills a holder with
 * the record at a position and wires the row's click and long-click handlers. Row identity and
 * content checks come from ItemDiffCallback.INSTANCE, passed to the superclass. The two function
 * fields stay on the adapter, and each row handler receives the adapter along with its record.
 */
package app.stockin.state;

import Q0.C0_2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.inventory.StockInRecord;
import app.inventory.ui.ActionLongClickListener;
import app.media.DateUtils;
import app.shared.AppBarBinding;

import com.cyrorio.cyravia.R;

import kotlin.jvm.internal.Intrinsics;
import ui.handlers.ClickHandler;

public final class RecordAdapter extends Q0.U_2 {
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onItemLongClick;

    public RecordAdapter(kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 onItemLongClick) {
        // This is the type-0 diff callback, so items are matched by record id and compared for
        // content with equals.
        super(ItemDiffCallback.INSTANCE);
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public final void i(C0_2 viewHolder, int i) {
        RecordViewHolder holder = (RecordViewHolder) viewHolder;
        // The item comes from the superclass's list at this position, and the cast expects every
        // item to be a StockInRecord.
        Object item = q(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        StockInRecord record = (StockInRecord) item;
        AppBarBinding appBarBinding = holder.binding;
        ((TextView) appBarBinding.tvDate).setText(DateUtils.formatDateTime(record.createTime));
        ((TextView) appBarBinding.tvBarcodeCount).setText(String.valueOf(record.barcodeCount));
        ((TextView) appBarBinding.tvTotalQuantity).setText(String.valueOf(record.totalQuantity));
        LinearLayout linearLayout = (LinearLayout) appBarBinding.root;
        RecordAdapter recordAdapter = holder.adapter;
        // New handlers are made on each bind with the current record, so a recycled row never acts
        // on the record it showed before.
        linearLayout.setOnClickListener(new ClickHandler(recordAdapter, 9, record));
        linearLayout.setOnLongClickListener(new ActionLongClickListener(recordAdapter, record, 7));
    }

    @Override
    public final C0_2 k(ViewGroup parent, int i) {
        View inflate = S1.a_2.d(parent, R.layout.item_record, parent, false);
        // i2 holds the id being looked up, so the error below names whichever of the three views
        // was missing first.
        int i2 = R.id.tv_barcode_count;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_barcode_count);
        if (textView != null) {
            i2 = R.id.tv_date;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_date);
            if (textView2 != null) {
                i2 = R.id.tv_total_quantity;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_total_quantity);
                if (textView3 != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    AppBarBinding appBarBinding = new AppBarBinding(linearLayout, textView, textView2, textView3);
                    return new RecordViewHolder(this, appBarBinding);
                }
            }
        }
        // Reached when tv_barcode_count, tv_date or tv_total_quantity is absent from the inflated
        // layout. If only tv_date is missing, for example, the message carries tv_date's resource
        // name.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2));
        throw new NullPointerException(message);
    }
}
