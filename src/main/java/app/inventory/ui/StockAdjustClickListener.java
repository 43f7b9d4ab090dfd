/*
 * Handles a quick-step chip in the stock adjust dialog. It looks up the chip at position among
 * QuantityLimits.quickChips for the current Mode and does nothing when the lookup yields null. It
 * then adds the chip's step to the amount read from the binding, negating it for ordinal 2 when
 * the sign is not PLUS. Finally it writes the sum back and refreshes the result views through
 * StockDialogs with index.
 */
package app.inventory.ui;

import android.content.Context;
import android.view.View;

import app.hilt.util.StockDialogs;
import binding2.StockAdjustBinding;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StockAdjustClickListener implements View.OnClickListener {
    public final kotlin.jvm.internal.Ref.ObjectRef stateRef;
    public final int position;
    public final StockAdjustBinding product;
    public final int index;
    public final Context context;

    public StockAdjustClickListener(int position, int index, Context context, StockAdjustBinding product, kotlin.jvm.internal.Ref.ObjectRef mutableState) {
        this.stateRef = mutableState;
        this.position = position;
        this.product = product;
        this.index = index;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        List presetSteps = QuantityLimits.presetSteps;
        kotlin.jvm.internal.Ref.ObjectRef mutableState = this.stateRef;
        // The chip list is rebuilt from the current Mode on each click, so a mode switch after
        // binding changes which chip position refers to.
        QuickChip quickChip = (QuickChip) l5.j.j0(QuantityLimits.quickChips((Mode) mutableState.element), this.position);
        if (quickChip == null) {
            return;
        }
        StockAdjustBinding product = this.product;
        int current = StockDialogs.readAdjustAmount(product);
        Mode value = (Mode) mutableState.element;
        int signedStep = quickChip.step;
        Intrinsics.checkNotNullParameter(value, "mode");
        int ordinal = value.ordinal();
        int step = signedStep;
        // Only the third mode applies the chip's sign; the first two use the step as is.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                // A Mode with ordinal above 2 is not handled and throws.
                throw new E1.e();
            }
            if (quickChip.sign != Sign.PLUS) {
                // Example for ordinal 2: current 10 and a non-PLUS chip with step 5 gives 10 +
                // (-5) = 5; the same chip under ordinal 0 gives 15.
                step = -signedStep;
            }
        }
        // The raw sum is passed on; this listener itself does not clamp it.
        StockDialogs.updateAmountField(this.index, mutableState, product, current + step);
        // Runs after the field update so the result views read the new amount.
        StockDialogs.updateResultViews(this.index, this.context, product, mutableState);
    }
}
