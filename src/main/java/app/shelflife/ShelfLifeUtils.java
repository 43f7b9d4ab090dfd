/*
 * Static helpers for the shelf-life screens: bucketing expiring quantities per day for a chart,
 * filtering records that fall inside their near-expiry window, building the intent for the
 * all-shelf-life screen, and showing the dialog used to handle selected batches. The dialog flow
 * binds the inflated layout and keeps the chosen reason in a shared Ref.ObjectRef that every
 * reason button and the confirm button read. It paints the buttons with updateReasonButtons before
 * showing the dialog.
 */
package app.shelflife;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.coroutine.CoroutineDefaults;
import app.inventory.LifeRecordItem;
import app.inventory.Product;
import app.inventory.ShelfLifeUnit;
import app.media.AnimatedDialog;
import app.media.DialogDismissClickListener;
import app.media.DialogPosition;
import app.media.ActionClickListener;
import app.shared.ScanFeedback;
import app.cyravia.support.StockHelpersKt;
import app.util.BindingViews;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.home.AllShelfLifeActivity;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ShelfLifeUtils {

    public static final ChartPeriod DEFAULT_RANGE = ChartPeriod.DAYS_15;

    /**
     * Sums totalQuantity per day over the half-open range from startOfDay to startOfDay plus the
     * given number of days, returning one slot per day. Example: with days 7, an expiry 1.5 days
     * after startOfDay lands in slot 1, while an expiry exactly at the end, or before startOfDay,
     * is dropped. days must be non-negative or array creation throws; 0 yields an empty array.
     */
    public static int[] countPerDay(int days, long startOfDay, List records) {
        Intrinsics.checkNotNullParameter(records, "records");
        int[] counts = new int[days];
        // The long literal forces 64-bit multiplication, so large day counts do not overflow int
        // before being added.
        long end = startOfDay + (days * 86400000L);
        Iterator it = records.iterator();
        while (it.hasNext()) {
            LifeRecordItem item = (LifeRecordItem) it.next();
            long expiry = item.record.expireDate;
            if (expiry >= startOfDay && expiry < end) {
                // Integer division floors the offset to whole days; the range check above keeps
                // idx between 0 and days - 1.
                int idx = (int) ((expiry - startOfDay) / 86400000L);
                counts[idx] += item.totalQuantity;
            }
        }
        return counts;
    }

    /**
     * Keeps records whose CoroutineDefaults.daysBetween(expireDate, startOfDay) value is zero or
     * more and at most the product's resolved near-expiry threshold. The returned list holds the
     * same record objects, in input order.
     */
    public static ArrayList<LifeRecordItem> filterWithinWindow(long startOfDay, List records) {
        Intrinsics.checkNotNullParameter(records, "records");
        ArrayList result = new ArrayList();
        Iterator it = records.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            LifeRecordItem item = (LifeRecordItem) next;
            long daysLeft = CoroutineDefaults.daysBetween(item.record.expireDate, startOfDay);
            if (daysLeft < 0) {
                continue;
            } else {
                Product product = item.product;
                // A record without a product still gets a threshold, resolved from 0, 0 and DAY; a
                // null result excludes the record.
                Integer threshold = StockHelpersKt.resolveShelfLifeDays(
                    product != null ? product.nearExpiryDays : 0,
                    product != null ? product.shelfLifeValue : 0,
                    product != null ? product.shelfLifeUnit : ShelfLifeUnit.DAY);
                // The bound is inclusive: with daysLeft 3 and threshold 3 the record is kept, and
                // with threshold 2 it is not.
                if (threshold != null && daysLeft <= threshold.intValue()) {
                    result.add(next);
                }
            }
        }
        return result;
    }

    /**
     * The boolean is stored under the "startExpired" extra.
     */
    public static Intent newAllShelfLifeIntent(Context context, boolean startExpired) {
        Intent intent = new Intent(context, AllShelfLifeActivity.class);
        intent.putExtra("startExpired", startExpired);
        return intent;
    }

    /**
     * Binds dialog_shelf_life_handle by looking up each required view in turn, then wires the
     * reason buttons, cancel and confirm, and shows the dialog. days fills the subtitle text, and
     * onConfirm is handed to the confirm button's listener. If any view is missing, the method
     * throws instead of showing anything.
     */
    public static final void showHandleDialog(Context context, int days, Function2 onConfirm) {
        AnimatedDialog dialog = new AnimatedDialog(context, DialogPosition.CENTER, 28);
        final View rootView = dialog.getLayoutInflater().inflate(R.layout.dialog_shelf_life_handle, null, false);
        // idBtnHandleCancel is reused to hold the id currently being looked up, so when a lookup
        // fails, the code after the nested checks reports that exact view's resource name.
        int idBtnHandleCancel = R.id.btn_handle_cancel;
        TextView btnHandleCancel = (TextView) BindingViews.findChildView(R.id.btn_handle_cancel, rootView);
        if (btnHandleCancel != null) {
            idBtnHandleCancel = R.id.btn_handle_confirm;
            TextView btnHandleConfirm = (TextView) BindingViews.findChildView(R.id.btn_handle_confirm, rootView);
            if (btnHandleConfirm != null) {
                idBtnHandleCancel = R.id.btn_reason_discard;
                TextView btnReasonDiscard = (TextView) BindingViews.findChildView(R.id.btn_reason_discard, rootView);
                if (btnReasonDiscard != null) {
                    idBtnHandleCancel = R.id.btn_reason_other;
                    TextView btnReasonOther = (TextView) BindingViews.findChildView(R.id.btn_reason_other, rootView);
                    if (btnReasonOther != null) {
                        idBtnHandleCancel = R.id.btn_reason_processed;
                        TextView btnReasonProcessed = (TextView) BindingViews.findChildView(R.id.btn_reason_processed, rootView);
                        if (btnReasonProcessed != null) {
                            idBtnHandleCancel = R.id.btn_reason_promo;
                            TextView btnReasonPromo = (TextView) BindingViews.findChildView(R.id.btn_reason_promo, rootView);
                            if (btnReasonPromo != null) {
                                idBtnHandleCancel = R.id.btn_reason_return_supplier;
                                TextView btnReasonReturnSupplier = (TextView) BindingViews.findChildView(R.id.btn_reason_return_supplier, rootView);
                                if (btnReasonReturnSupplier != null) {
                                    idBtnHandleCancel = R.id.et_handle_note;
                                    EditText etHandleNote = (EditText) BindingViews.findChildView(R.id.et_handle_note, rootView);
                                    if (etHandleNote != null) {
                                        idBtnHandleCancel = R.id.layout_dialog_footer;
                                        LinearLayout layoutDialogFooter = (LinearLayout) BindingViews.findChildView(R.id.layout_dialog_footer, rootView);
                                        // The footer, the reason-options layout and the title must
                                        // exist, but they are not kept in the binding.
                                        if (layoutDialogFooter != null) {
                                            idBtnHandleCancel = R.id.layout_reason_options;
                                            LinearLayout layoutReasonOptions = (LinearLayout) BindingViews.findChildView(R.id.layout_reason_options, rootView);
                                            if (layoutReasonOptions != null) {
                                                idBtnHandleCancel = R.id.tv_handle_subtitle;
                                                TextView tvHandleSubtitle = (TextView) BindingViews.findChildView(R.id.tv_handle_subtitle, rootView);
                                                if (tvHandleSubtitle != null) {
                                                    idBtnHandleCancel = R.id.tv_handle_title;
                                                    TextView tvHandleTitle = (TextView) BindingViews.findChildView(R.id.tv_handle_title, rootView);
                                                    if (tvHandleTitle != null) {
                                                        // The layout root must be a LinearLayout, or this
                                                        // cast throws ClassCastException.
                                                        LinearLayout root = (LinearLayout) rootView;
                                                        ScanFeedback binding = new ScanFeedback(root, btnHandleCancel, btnHandleConfirm, btnReasonDiscard, btnReasonOther,
                                                            btnReasonProcessed, btnReasonPromo, btnReasonReturnSupplier, etHandleNote, tvHandleSubtitle);
                                                        Pair[] pairs = new Pair[5];
                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                        dialog.setContentView(root);
                                                        // The subtitle string resource is formatted with
                                                        // days as its single argument.
                                                        tvHandleSubtitle.setText(context.getString(R.string.shelf_life_handle_subtitle, Integer.valueOf(days)));
                                                        // The button order here is the order
                                                        // updateReasonButtons walks; the string keys are
                                                        // what selectedReason holds and what is compared
                                                        // against "OTHER".
                                                        pairs[0] = new Pair("PROCESSED", btnReasonProcessed);
                                                        pairs[1] = new Pair("DISCARD", btnReasonDiscard);
                                                        pairs[2] = new Pair("PROMO", btnReasonPromo);
                                                        pairs[3] = new Pair("RETURN_SUPPLIER", btnReasonReturnSupplier);
                                                        pairs[4] = new Pair("OTHER", btnReasonOther);
                                                        List buttons = CollectionsKt.listOf(pairs);
                                                        int listenerKind = 1;
                                                        // A Ref.ObjectRef gives every listener the same
                                                        // mutable holder, so a reason picked by one button
                                                        // is the value the confirm listener later reads; it
                                                        // starts at PROCESSED.
                                                        Ref.ObjectRef selectedReason = new Ref.ObjectRef();
                                                        selectedReason.element = "PROCESSED";

                                                        for (Pair pair : (List<Pair>) buttons) {
                                                            String reason = (String) pair.getFirst();
                                                            TextView reasonButton = (TextView) pair.getSecond();

                                                            // Each reason button's listener receives that
                                                            // button's own key together with the shared holder,
                                                            // the full button list, the binding and the context.
                                                            ActionClickListener listener = new ActionClickListener(
                                                                selectedReason,
                                                                reason,
                                                                buttons,
                                                                binding,
                                                                context,
                                                                listenerKind);

                                                            reasonButton.setOnClickListener(listener);
                                                        }

                                                        // Paints the initial selection before the dialog is
                                                        // shown, so PROCESSED appears selected and the note
                                                        // field starts hidden.
                                                        updateReasonButtons(buttons, binding, selectedReason, context);
                                                        ((TextView) binding.btnHandleCancel).setOnClickListener(new DialogDismissClickListener(dialog, 8));
                                                        ((TextView) binding.btnHandleConfirm).setOnClickListener(new ActionClickListener(binding, selectedReason, context, dialog, onConfirm));
                                                        dialog.show();
                                                        return;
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
        // Reached only when a lookup above returned null; getResourceName turns the failing id
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(idBtnHandleCancel);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Restyles every reason button from the current selectedReason: the match gets the solid pill
     * and white text, and the rest get the chip background and primary text color. The note field
     * is shown and focused only when the selection is OTHER.
     */
    public static final void updateReasonButtons(List list, ScanFeedback binding, Ref.ObjectRef selectedReason, Context context) {
        EditText etHandleNote = (EditText) binding.etHandleNote;
        for (Pair pair : (List<Pair>) list) {
            String key = (String) pair.getFirst();
            TextView value = (TextView) pair.getSecond();
            // Keys are compared by string equality, so a selectedReason outside the five keys
            // leaves every button unselected.
            boolean selected = Intrinsics.areEqual(key, selectedReason.element);
            value.setBackgroundResource(selected
                ? R.drawable.bg_segment_pill_solid
                : R.drawable.bg_stock_chip);
            value.setTextColor(ContextCompat.getColor(context, selected
                ? android.R.color.white
                : R.color.text_primary));
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so the note takes no layout space unless OTHER
        // is chosen.
        etHandleNote.setVisibility(Intrinsics.areEqual(selectedReason.element, "OTHER") ? 0 : 8);
        if (Intrinsics.areEqual(selectedReason.element, "OTHER")) {
            etHandleNote.requestFocus();
        }
    }
}
