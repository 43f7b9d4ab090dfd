/*
 * SaveOrPickClickListener creates the kind 1 callback as the date picker's result handler. It
 * stores the picked date in the shared holder, shows it formatted in the production-date text in
 * `$color`, and recomputes the expiry display using the unit currently selected. The kind 0
 * callback recomputes the same display when the unit changes, but only while the mode flag is set.
 * Both kinds return Unit.
 */
package app.shelflife2;

import android.content.Context;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.inventory.ShelfLifeUnit;
import app.media.DateUtils;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import app.shared.FocusHolder;
import app.shared.FullScreenAdCallback;
import app.hilt.util.UiUtils;

/**
 * Two date-dialog callbacks selected by $kind. Kind 0 reacts to a chosen shelf-life unit, and kind
 * 1 to a picked date in milliseconds. $view holds a BooleanRef for kind 0 and a
 * FullScreenAdCallback for kind 1. Each constructor fixes one kind, so the casts in invoke match.
 */
public final class ShelfDateCallback implements Function1 {
    public final int $kind;
    public final BooleanRef $enabledFlag;
    public final Context $context;
    public final ObjectRef $dateHolder;
    public final int $textColor;
    public final Object $view;
    public final FocusHolder $viewHolder;
    public final int $color;
    public final ObjectRef $productionDate;

    /**
     * Builds kind 1. The FullScreenAdCallback passed here is stored in `$view` and later supplies
     * the selected unit.
     */
    public ShelfDateCallback(BooleanRef enabledFlag, Context context, FocusHolder viewHolder, ObjectRef dateHolder, FullScreenAdCallback batch, int color, ObjectRef productionDate, int textColor) {
        this.$kind = 1;
        this.$enabledFlag = enabledFlag;
        this.$context = context;
        this.$viewHolder = viewHolder;
        this.$dateHolder = dateHolder;
        this.$view = batch;
        this.$color = color;
        this.$productionDate = productionDate;
        this.$textColor = textColor;
    }

    /**
     * Builds kind 0. Here `modeFlag` is stored in `$view` and passed as the first argument to the
     * display update.
     */
    public ShelfDateCallback(BooleanRef enabledFlag, BooleanRef modeFlag, ObjectRef dateHolder, ObjectRef productionDate, FocusHolder viewHolder, Context context, int color, int textColor) {
        this.$kind = 0;
        this.$enabledFlag = enabledFlag;
        this.$view = modeFlag;
        this.$dateHolder = dateHolder;
        this.$productionDate = productionDate;
        this.$viewHolder = viewHolder;
        this.$context = context;
        this.$color = color;
        this.$textColor = textColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                BooleanRef booleanHolder = (BooleanRef) this.$view;
                ShelfLifeUnit unit = (ShelfLifeUnit) obj;
                Intrinsics.checkNotNullParameter(unit, "unit");
                // While the flag is clear, a unit change is ignored and the display is left as it
                // is.
                if (this.$enabledFlag.element) {
                    UiUtils.updateExpireDisplay(booleanHolder, this.$dateHolder, this.$productionDate, this.$viewHolder, this.$context, this.$color, this.$textColor, unit);
                }
                return Unit.INSTANCE;
            default:
                FullScreenAdCallback fullScreenAdCallback = (FullScreenAdCallback) this.$view;
                Long millis = (Long) obj;
                long millisValue = millis.longValue();
                ObjectRef cancelRef = this.$dateHolder;
                // The date is stored before the display update so that `updateExpireDisplay` reads
                // the newly picked date.
                cancelRef.element = millis;
                FocusHolder focusHolder = this.$viewHolder;
                TextView textView = (TextView) focusHolder.tvPickProduction;
                textView.setText(DateUtils.formatDate(millisValue));
                int color = this.$color;
                textView.setTextColor(color);
                // The unit is read when the pick happens, so a unit changed earlier in the dialog
                // is respected.
                ShelfLifeUnit selectedUnit = fullScreenAdCallback.selectedUnit();
                UiUtils.updateExpireDisplay(this.$enabledFlag, cancelRef, this.$productionDate, focusHolder, this.$context, this.$textColor, color, selectedUnit);
                return Unit.INSTANCE;
        }
    }
}
