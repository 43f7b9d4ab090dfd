/*
 * Shows stock-life batches in a list. The create method inflates item_product_batch and requires
 * each named child view; it throws if any is absent. Binding fills the batch number, dates and
 * quantity. It then picks one colour for the bar, text and arrow, from whether the batch is
 * handled or from the days left to expiry. New listeners tie the expiry action, row click and long
 * press to the three constructor callbacks for that row's record.
 */
package app.inventory.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import app.core.CoroutineDefaults;
import app.database.migration.SyncQueueDao;
import app.inventory.DateFormats;
import app.inventory.StockLifeRecord;
import app.media.DateUtils;
import com.cyrorio.cyravia.R;

import java.time.format.DateTimeFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * List adapter for batch records, diffed with ItemDiffCallback(9), its StockLifeRecord kind. A row click edits the batch, a
 * long press deletes it, and the expiry action opens details only while the batch is unhandled.
 */
public final class BatchAdapter extends Q0.U_2 {
    /**
     * Shared by every instance; the argument 9 selects the StockLifeRecord comparison inside
     * ItemDiffCallback.
     */
    public static final app.feedback.ItemDiffCallback DIFF_CALLBACK = new app.feedback.ItemDiffCallback(9);
    /**
     * Runs from BatchClickListener kind 1 (row click); onDetail runs from kind 0 (expiry action),
     * and onDelete from ActionLongClickListener type 2.
     */
    public final ProductDetailCallback onEdit;
    public final ProductDetailCallback onDelete;
    public final ProductDetailCallback onDetail;

    public BatchAdapter(ProductDetailCallback productDetailCallback, ProductDetailCallback productDetailCallback2, ProductDetailCallback productDetailCallback3) {
        super(DIFF_CALLBACK);
        this.onEdit = productDetailCallback;
        this.onDelete = productDetailCallback2;
        this.onDetail = productDetailCallback3;
    }

    @Override
    public final void i(Q0.C0_2 viewHolder, int position) {
        // The binding fields are used by role: statementKind25 holds the expiry or handled text,
        // statementKind27 the coloured bar, statementKind20 the tappable expiry action, and
        // insertAdapter the arrow.
        SyncQueueDao syncQueueDao = ((BatchViewHolder) viewHolder).binding;
        Object item = q(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        StockLifeRecord stockLifeRecord = (StockLifeRecord) item;
        long expireDate = stockLifeRecord.expireDate;
        View root = (ConstraintLayout) syncQueueDao.database;
        ImageView imageView = (ImageView) syncQueueDao.insertAdapter;
        TextView textView = (TextView) syncQueueDao.statementKind25;
        LinearLayout linearLayout = (LinearLayout) syncQueueDao.statementKind20;
        Context context = root.getContext();
        // A non-null handledAt marks the batch as handled; its value is not read here, only its
        // presence.
        Long handledAt = stockLifeRecord.handledAt;
        DateTimeFormatter formatter = DateFormats.FORMATTER;
        ((TextView) syncQueueDao.statementKind21).setText(context.getString(R.string.shelf_life_batch_no_item_fmt, DateFormats.formatBatchNo(stockLifeRecord.createTime, stockLifeRecord.batchNo)));
        ((TextView) syncQueueDao.statementKind23).setText(DateUtils.formatDate(expireDate));
        ((TextView) syncQueueDao.statementKind26).setText(String.valueOf(stockLifeRecord.quantity));
        ((TextView) syncQueueDao.statementKind22).setText(DateUtils.formatDateTime(stockLifeRecord.createTime));
        // The day count drives both the colour and, for unhandled batches, the expiry text.
        long daysBetween = CoroutineDefaults.daysUntil(expireDate);
        boolean handled = handledAt != null;
        // Handled batches are greyed out; others are coloured by days left until expiry.
        int color = g0.b_2.a(context, handled ? R.color.text_secondary : CoroutineDefaults.expiryColorRes(daysBetween));

        ((View) syncQueueDao.statementKind27).setBackgroundTintList(ColorStateList.valueOf(color));
        textView.setTextColor(color);

        // Bar, text and arrow all get the same color value, so a row is never half greyed.
        imageView.setImageTintList(ColorStateList.valueOf(color));
        // Holders are recycled. This branch must clear the listener and clickable state that an
        // earlier unhandled record may have set; otherwise tapping a handled batch would still
        // open its details.
        if (handled) {
            // Handled rows show text built from handledReason and handledNote instead of the day
            // count.
            textView.setText(F2.p_2.v(context, stockLifeRecord.handledReason, stockLifeRecord.handledNote));

            // 8 is View.GONE and 0 is View.VISIBLE, so the arrow shows only when the action is
            // tappable.
            imageView.setVisibility(8);
            linearLayout.setClickable(false);
            linearLayout.setFocusable(false);
            linearLayout.setOnClickListener(null);
        } else {
            textView.setText(CoroutineDefaults.expiryText(context, daysBetween));
            imageView.setVisibility(0);
            linearLayout.setClickable(true);
            linearLayout.setFocusable(true);
            // A new listener is made on each bind so it carries this row's current record, not the
            // one a recycled holder last showed.
            linearLayout.setOnClickListener(new BatchClickListener(this, stockLifeRecord, 0));
        }
        // Row click and long press are set on every bind in both branches, so they always point at
        // the current record.
        root.setOnClickListener(new BatchClickListener(this, stockLifeRecord, 1));
        root.setOnLongClickListener(new ActionLongClickListener(this, stockLifeRecord, 2));
    }

    @Override
    public final Q0.C0_2 k(ViewGroup viewGroup, int viewType) {
        View view = S1.a_2.d(viewGroup, R.layout.item_product_batch, viewGroup, false);

        // missingId tracks the view being looked up, so the exception names the first absent one.
        // The barrier, guideline, create and expire lines and quantity label are checked but not
        // kept.
        int missingId = R.id.barrier_batch_row2;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_batch_row2);
        if (barrier != null) {
            missingId = R.id.guideline_quantity;
            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_quantity)) != null) {
                missingId = R.id.iv_expire_arrow;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_expire_arrow);
                if (imageView != null) {
                    missingId = R.id.layout_create_line;
                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_create_line)) != null) {
                        missingId = R.id.layout_expire_action;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_expire_action);
                        if (linearLayout != null) {
                            missingId = R.id.layout_expire_line;
                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_expire_line)) != null) {
                                missingId = R.id.tv_batch_no;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_batch_no);
                                if (textView != null) {
                                    missingId = R.id.tv_create_date;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_create_date);
                                    if (textView2 != null) {
                                        missingId = R.id.tv_expire_date;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_expire_date);
                                        if (textView3 != null) {
                                            missingId = R.id.tv_expire_in;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_expire_in);
                                            if (textView4 != null) {
                                                missingId = R.id.tv_quantity;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_quantity);
                                                if (textView5 != null) {
                                                    missingId = R.id.tv_quantity_label;
                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_quantity_label)) != null) {
                                                        missingId = R.id.view_expire_bar;
                                                        View expireBar = ViewBindings.findChildViewById(view, R.id.view_expire_bar);
                                                        if (expireBar != null) {
                                                            // Only the views that binding later uses, plus the
                                                            // root, are passed to the binding.
                                                            return new BatchViewHolder(new SyncQueueDao((ConstraintLayout) view, imageView, linearLayout, textView, textView2, textView3, textView4, textView5, expireBar));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
        // Reached when any lookup above returns null; getResourceName turns the numeric id into
        // its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
