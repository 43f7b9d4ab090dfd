/*
 * One class serves two dialogs, and the kind fixed by the constructor picks the branch. For kinds
 * 0 to 2, onClick reads the amount typed in the adjust dialog, works out a new target, and hands
 * it to StockDialogs, which writes the field and refreshes the result views. Kind 3 opens the date
 * picker and stores the pick back into the same Ref.
 */
package app.inventory.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.hilt.util.StockDialogs;
import app.media.DateUtils;
import app.shared.FocusHolder;
import binding2.StockAdjustBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;
import pickers.DatePickers;

/**
 * The stock adjust dialog's plus (kind 0), quick clear (kind 1) and minus (kind 2) buttons, and the
 * shelf-life dialog's expiry date field (kind 3), which opens the date picker and shows the pick.
 */
public final class ProductClickListener2 implements View.OnClickListener {
    public final int kind;
    public final int currentStock;
    public final Context context;
    public final StockAdjustBinding binding;
    /**
     * Holds the adjust mode for kinds 0 to 2, and the expiry date in milliseconds, as a Long or
     * null, for kind 3.
     */
    public final ObjectRef ref;
    public final FocusHolder focusHolder;
    public final int color;

    /**
     * Used for kinds 0 and 2; focusHolder and color stay unset because only kind 3 reads them.
     */
    public ProductClickListener2(int currentStock, int kind, Context context, StockAdjustBinding binding, ObjectRef modeRef) {
        this.kind = kind;
        this.currentStock = currentStock;
        this.context = context;
        this.binding = binding;
        this.ref = modeRef;
        this.focusHolder = null;
        this.color = 0;
    }

    public ProductClickListener2(int currentStock, Context context, StockAdjustBinding binding, ObjectRef modeRef) {
        // Quick clear is kind 1.
        this(currentStock, 1, context, binding, modeRef);
    }

    public ProductClickListener2(ObjectRef expireRef, FocusHolder focusHolder, int color, Context context) {
        this.kind = 3;
        this.currentStock = 0;
        this.context = context;
        // Binding is null here, so onClick must leave before reaching the adjust code.
        this.binding = null;
        this.ref = expireRef;
        this.focusHolder = focusHolder;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) {
            // The current pick, which may be null, is passed to the picker. Because the callback
            // writes the new millis into ref, the next open starts from that date.
            DatePickers.showDatePicker(context, (Long) ref.element, null, null, millis -> {
                ref.element = millis;
                TextView expireView = (TextView) focusHolder.tvPickExpire;
                expireView.setText(DateUtils.formatDate((Long) millis));
                expireView.setTextColor(color);
                return Unit.INSTANCE;
            });
            // This return is required: binding is null for kind 3, and readAdjustAmount would
            // receive it.
            return;
        }
        int amount = StockDialogs.readAdjustAmount(binding);
        // Plus and minus step the amount by one; quick clear takes out the whole stock.
        int target = kind == 0 ? amount + 1 : kind == 2 ? amount - 1 : currentStock;
        StockDialogs.updateAmountField(currentStock, ref, binding, target);
        // The field is written before the result views are refreshed; both calls take the same
        // binding and mode box.
        StockDialogs.updateResultViews(currentStock, context, binding, ref);
    }
}
