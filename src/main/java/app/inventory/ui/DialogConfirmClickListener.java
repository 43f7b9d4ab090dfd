/*
 * One click listener serves two dialogs, chosen by constructor. The seven-argument constructor
 * takes a kind of 0, 1 or 2, and a click passes its arguments to StockDialogs.onModeChanged with
 * Mode IN, OUT or RECOUNT. The ProductEditFragment constructor fixes kind 3. A click there turns
 * the chosen near-expiry option into a day count, stores it on the fragment, refreshes its text
 * and closes the sheet. The owner, dialog, picker and sheet fields hold different types depending
 * on the constructor.
 */
package app.inventory.ui;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.common.SettingsRowBinding;
import app.hilt.util.StockDialogs;
import app.media.AnimatedDialog;
import binding2.StockAdjustBinding;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.inventory.ProductEditFragment;

import java.util.List;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final kotlin.jvm.internal.Ref.ObjectRef state;
    /**
     * Holds a second ObjectRef for kinds 0 to 2, or the ProductEditFragment for kind 3; dialog
     * likewise holds the Context or the selected-days IntRef.
     */
    public final Object owner;
    public final Object dialog;
    /**
     * For kind 3 this is the day count that the second option treats as meaning zero.
     */
    public final int position;
    public final Object picker;
    public final Object sheet;

    /**
     * The kind must be 0, 1 or 2 here; any other value would reach the kind 3 branch and fail its
     * casts.
     */
    public DialogConfirmClickListener(kotlin.jvm.internal.Ref.ObjectRef mutableState, kotlin.jvm.internal.Ref.ObjectRef mutableState2, Context context, int position, StockAdjustBinding binding, List list, int kind) {
        this.kind = kind;
        this.state = mutableState;
        this.owner = mutableState2;
        this.dialog = context;
        this.position = position;
        this.picker = binding;
        this.sheet = list;
    }

    /**
     * Always builds kind 3; every field is cast back to these types in onClick's default branch.
     */
    public DialogConfirmClickListener(ProductEditFragment fragment, kotlin.jvm.internal.Ref.ObjectRef mutableState, kotlin.jvm.internal.Ref.IntRef selected, int position, SettingsRowBinding nearExpiryInputView, AnimatedDialog sheetDialog) {
        this.kind = 3;
        this.owner = fragment;
        this.state = mutableState;
        this.dialog = selected;
        this.position = position;
        this.picker = nearExpiryInputView;
        this.sheet = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StockDialogs.onModeChanged(this.state, (kotlin.jvm.internal.Ref.ObjectRef) this.owner, (Context) this.dialog, this.position, (StockAdjustBinding) this.picker, (List) this.sheet, Mode.IN);
                return;
            case 1:
                StockDialogs.onModeChanged(this.state, (kotlin.jvm.internal.Ref.ObjectRef) this.owner, (Context) this.dialog, this.position, (StockAdjustBinding) this.picker, (List) this.sheet, Mode.OUT);
                return;
            case 2:
                StockDialogs.onModeChanged(this.state, (kotlin.jvm.internal.Ref.ObjectRef) this.owner, (Context) this.dialog, this.position, (StockAdjustBinding) this.picker, (List) this.sheet, Mode.RECOUNT);
                return;
            default:
                ProductEditFragment fragment = (ProductEditFragment) this.owner;
                kotlin.jvm.internal.Ref.IntRef selected = (kotlin.jvm.internal.Ref.IntRef) this.dialog;
                SettingsRowBinding nearExpiryInputView = (SettingsRowBinding) this.picker;
                AnimatedDialog sheetDialog = (AnimatedDialog) this.sheet;
                // Map the chosen preset to the stored near-expiry value.
                int ordinal = ((productedit.StocktakeRowData) this.state.element).ordinal();
                // Ordinal 0 keeps this 0. Ordinal 1 uses selected.element unless it equals
                // position, so with position 7, picking 7 stores 0 and picking 14 stores 14.
                int resolvedLimit = 0;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            // Ordinal 2 reads a custom count from the input; any failure returns
                            // before dismiss, so the sheet stays open for correction.
                            Editable text = ((EditText) nearExpiryInputView.input).getText();
                            String str;
                            String trimmed;
                            Integer customDays;
                            if (text != null && (str = text.toString()) != null
                                    && (trimmed = G5.e.C0(str).toString()) != null) {
                                customDays = G5.l_2.T(trimmed);
                            } else {
                                customDays = null;
                            }
                            if (customDays == null) {
                                Toast.makeText(fragment.requireContext(), R.string.near_expiry_custom_invalid, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            kotlin.ranges.IntProgression range = new D5.c_2(1, 3650, 1);
                            int intValue = customDays;
                            // Accepts 1 up to the range's last value, built with 1 and 3650. For
                            // example, 30 passes, while 0 or 4000 show the toast.
                            if (1 > intValue || intValue > range.getLast()) {
                                Toast.makeText(fragment.requireContext(), R.string.near_expiry_custom_invalid, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            resolvedLimit = customDays;
                        } else {
                            if (ordinal != 3) {
                                // Any ordinal beyond 3 is not mapped to a value and throws
                                // instead.
                                throw new E1.e();
                            }
                            // Ordinal 3 is stored as -1.
                            resolvedLimit = -1;
                        }
                    } else {
                        int days = selected.element;
                        if (days != this.position) {
                            resolvedLimit = days;
                        }
                    }
                }
                // The field is set before updateNearExpiryText so the refreshed text shows the new
                // value.
                fragment.nearExpiryDays = resolvedLimit;
                fragment.updateNearExpiryText();
                sheetDialog.dismiss();
                return;
        }
    }
}
