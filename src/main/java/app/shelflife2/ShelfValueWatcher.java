/*
 * Watches the shelf-life value input. Only `onTextChanged` does work, and only while the enabled
 * flag is set. On each change it recomputes the expiry display with the unit currently selected,
 * then sets the opacity of the production-date text from the value just entered.
 */
package app.shelflife2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.inventory.ShelfLifeUnit;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.shared.FocusHolder;
import app.shared.FullScreenAdCallback;
import app.hilt.util.UiUtils;

public final class ShelfValueWatcher implements TextWatcher {
    public final FullScreenAdCallback $batch;
    public final BooleanRef $enabledFlag;
    /**
     * A BooleanRef, passed straight through as the first argument of `updateExpireDisplay`.
     */
    public final BooleanRef $manualDays;
    public final ObjectRef $pickedDate;
    public final int $textColor;
    public final FocusHolder $view;
    public final Context context;
    public final ObjectRef dateHolder;
    public final int $color;

    public ShelfValueWatcher(BooleanRef enabledFlag, FullScreenAdCallback batch, BooleanRef manualDays, ObjectRef dateHolder, ObjectRef pickedDate, FocusHolder view, Context context, int color, int textColor) {
        this.$enabledFlag = enabledFlag;
        this.$batch = batch;
        this.$manualDays = manualDays;
        this.dateHolder = dateHolder;
        this.$pickedDate = pickedDate;
        this.$view = view;
        this.context = context;
        this.$color = color;
        this.$textColor = textColor;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // While the flag is clear, typing changes neither the display nor the opacity.
        if (this.$enabledFlag.element) {
            ShelfLifeUnit selectedUnit = this.$batch.selectedUnit();
            FocusHolder view = this.$view;
            // Runs on every edit, so the shown expiry follows each keystroke.
            UiUtils.updateExpireDisplay(this.$manualDays, this.dateHolder, this.$pickedDate, view, this.context, this.$color, this.$textColor, selectedUnit);
            // dims the date text while no shelf-life value is entered
            ((TextView) view.tvPickProduction).setAlpha(UiUtils.readQuantityInput(view) > 0 ? 1.0F : 0.6F);
        }
    }
}
