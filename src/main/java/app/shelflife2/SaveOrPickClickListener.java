/*
 * Holds two click handlers, chosen by `$kind` according to which constructor is used. Kind 0
 * switches the dialog into production-date mode and clears the held date before refreshing the
 * mode toggle. Kind 1 opens a date picker capped at the end of today and passes the result to a
 * ShelfDateCallback built from the same refs. In production-date mode, kind 1 first requires a
 * positive shelf-life value; without one it shows a toast and posts a DispatchRunnable to the
 * value input.
 */
package app.shelflife2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.tutorial.TutorialManager;

import app.context.DispatchRunnable;
import app.media.DateUtils;
import pickers.DatePickers;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import app.shared.FocusHolder;
import app.shared.FullScreenAdCallback;
import app.hilt.util.UiUtils;

public final class SaveOrPickClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 1 for the one whose second parameter is a Context, 0 for the
     * one whose second parameter is an ObjectRef.
     */
    public final int $kind;
    public final int $textColor;
    public final BooleanRef $enabledFlag;
    public final Context $context;
    public final ObjectRef $dateHolder;
    public final int $color;
    public final FocusHolder $viewHolder;
    public final FullScreenAdCallback $batch;
    public final ObjectRef $productionDate;

    /**
     * The constructor for the kind 1 handler, the one that opens the date picker.
     */
    public SaveOrPickClickListener(BooleanRef enabledFlag, Context context, FocusHolder viewHolder, ObjectRef dateHolder, FullScreenAdCallback batch, int color, ObjectRef productionDate, int textColor) {
        this.$kind = 1;
        this.$enabledFlag = enabledFlag;
        this.$context = context;
        this.$viewHolder = viewHolder;
        this.$dateHolder = dateHolder;
        this.$batch = batch;
        this.$color = color;
        this.$productionDate = productionDate;
        this.$textColor = textColor;
    }

    /**
     * The constructor for the kind 0 handler, the one that switches the mode. It differs from the
     * other constructor only in parameter order.
     */
    public SaveOrPickClickListener(BooleanRef enabledFlag, ObjectRef dateHolder, Context context, FocusHolder viewHolder, FullScreenAdCallback batch, ObjectRef productionDate, int color, int textColor) {
        this.$kind = 0;
        this.$enabledFlag = enabledFlag;
        this.$dateHolder = dateHolder;
        this.$context = context;
        this.$viewHolder = viewHolder;
        this.$batch = batch;
        this.$productionDate = productionDate;
        this.$color = color;
        this.$textColor = textColor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$kind) {
            case 0:
                BooleanRef booleanHolder = this.$enabledFlag;
                // If the mode is already on, the click is ignored.
                if (booleanHolder.element) {
                    return;
                }
                booleanHolder.element = true;
                // Clears the held date, so a date picked earlier does not carry into the new mode.
                this.$dateHolder.element = null;
                UiUtils.updateModeToggle(booleanHolder, this.$context, this.$viewHolder, this.$dateHolder, this.$batch, this.$color, this.$productionDate, this.$textColor);
                return;
            default:
                BooleanRef booleanHolder2 = this.$enabledFlag;
                Context context = this.$context;
                FocusHolder focusHolder = this.$viewHolder;
                // The picker opens when the mode is off, or when the entered value is above zero.
                if (!booleanHolder2.element || UiUtils.readQuantityInput(focusHolder) > 0) {
                    ObjectRef cancelRef = this.$dateHolder;
                    // The picker starts on the currently held date, or on none when that date is
                    // null.
                    Long initialDate = (Long) cancelRef.element;
                    // last millisecond of today
                    Long endOfToday = DateUtils.startOfToday() + 86399999L;
                    TutorialManager.setFlag("shelf_date_picker_opened", true);
                    // The callback receives the same refs, so a picked date lands in `$dateHolder`
                    // and updates the shared display.
                    ShelfDateCallback callback = new ShelfDateCallback(booleanHolder2, context, focusHolder, cancelRef, this.$batch, this.$color, this.$productionDate, this.$textColor);
                    // No minimum date is given. The maximum is the end of today, so future days
                    // cannot be picked.
                    DatePickers.showDatePicker(context, initialDate, null, endOfToday, callback);
                } else {
                    String string = context.getString(R.string.shelf_life_value_required);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    UiUtils.showToast(context, string);
                    ((EditText) focusHolder.valueInput).post(new DispatchRunnable(focusHolder, 17, context));
                }
                return;
        }
    }
}
