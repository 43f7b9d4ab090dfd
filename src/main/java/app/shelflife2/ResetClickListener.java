/*
 * Handles the click that leaves production-date mode. It clears the mode flag and the picked date,
 * then sets the production-date ref from the record where that applies. It restores the pick hint
 * and its colour, refills the value input and unit from the dialog's starting config, and finally
 * refreshes the mode toggle. The state lives in shared Ref holders, so other holders of the same
 * refs see each change.
 */
package app.shelflife2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrorio.cyravia.R;

import app.inventory.ShelfLifeUnit;
import app.inventory.StockLifeRecord;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import app.shared.FocusHolder;
import app.shared.FullScreenAdCallback;
import app.hilt.util.UiUtils;

public final class ResetClickListener implements View.OnClickListener {
    public final FullScreenAdCallback $batch;
    public final ShelfLifeDialogInit $config;
    public final Context $context;
    public final int $textColor;
    /**
     * A BooleanRef, so clearing it here is visible to every other holder of the same ref.
     */
    public final BooleanRef $enabledFlag;
    public final ObjectRef $pickedDate;
    public final ObjectRef $productionDate;
    public final StockLifeRecord $record;
    public final FocusHolder $view;

    public ResetClickListener(BooleanRef enabledFlag, ObjectRef pickedDate, ObjectRef productionDate, StockLifeRecord record, FocusHolder view, ShelfLifeDialogInit config, FullScreenAdCallback batch, Context context, int textColor, int color) {
        this.$enabledFlag = enabledFlag;
        this.$pickedDate = pickedDate;
        this.$productionDate = productionDate;
        this.$record = record;
        this.$view = view;
        this.$config = config;
        this.$batch = batch;
        this.$context = context;
        this.$textColor = textColor;
        this.$color = color;
    }

    public final int $color;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FocusHolder focusHolder = this.$view;
        TextView textView = (TextView) focusHolder.tvPickProduction;
        BooleanRef booleanHolder = this.$enabledFlag;
        // The handler does nothing unless the mode is on, so a repeated click is ignored.
        if (!booleanHolder.element) {
            return;
        }
        booleanHolder.element = false;
        this.$pickedDate.element = null;
        StockLifeRecord stockLifeRecord = this.$record;
        Long expireDate = null;
        // The ref gets the record's expiry date only when a record exists and has no production
        // date. Otherwise it gets null. For example, a record with expiry E and no production date
        // yields E.
        if (stockLifeRecord != null) {
            if (stockLifeRecord.productionDate != null) {
                stockLifeRecord = null;
            }
            if (stockLifeRecord != null) {
                expireDate = Long.valueOf(stockLifeRecord.expireDate);
            }
        }
        this.$productionDate.element = expireDate;
        Context context = this.$context;
        textView.setText(context.getString(R.string.shelf_life_pick_hint));
        int textColor = this.$textColor;
        textView.setTextColor(textColor);
        ShelfLifeDialogInit shelfLifeDialogInit = this.$config;
        Integer shelfLifeValue = Integer.valueOf(shelfLifeDialogInit.shelfLifeValue);
        // A starting value of zero or below leaves the input empty instead of showing "0".
        if (shelfLifeDialogInit.shelfLifeValue <= 0) {
            shelfLifeValue = null;
        }
        ((EditText) focusHolder.valueInput).setText(shelfLifeValue != null ? shelfLifeValue.toString() : "");
        ShelfLifeUnit shelfLifeUnit = shelfLifeDialogInit.shelfLifeUnit;
        Intrinsics.checkNotNullParameter(shelfLifeUnit, "unit");
        ((Function1) this.$batch.unitCallback).invoke(shelfLifeUnit);
        // Called last, so the toggle sees the refs already reset above.
        UiUtils.updateModeToggle(booleanHolder, context, focusHolder, this.$productionDate, this.$batch, textColor, this.$pickedDate, this.$color);
    }
}
