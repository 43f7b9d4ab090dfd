/*
 * Handles the save button of the stock adjust dialog. It reads the typed amount from the binding
 * and clamps it with QuantityLimits. It then works out a change using the int mode and the Mode in
 * state. A zero change only shows a toast and leaves the dialog open. Otherwise it records a
 * tutorial flag, closes the dialog and passes the change, the Mode, stateRef's element and the
 * note to onSaved.
 */
package app.inventory.ui;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.hilt.util.StockDialogs;
import app.media.AnimatedDialog;
import binding2.StockAdjustBinding;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.tutorial.TutorialManager;

import java.util.List;

public final class AdjustSaveClickListener implements View.OnClickListener {
    public final int mode;
    public final kotlin.jvm.internal.Ref.ObjectRef state;
    public final Context context;
    public final StockAdjustBinding product;
    public final AnimatedDialog dialog;
    public final kotlin.jvm.functions.Function4 onSaved;
    public final kotlin.jvm.internal.Ref.ObjectRef stateRef;

    public AdjustSaveClickListener(int mode, kotlin.jvm.internal.Ref.ObjectRef state, Context context, StockAdjustBinding product, AnimatedDialog dialog, kotlin.jvm.functions.Function4 onSaved, kotlin.jvm.internal.Ref.ObjectRef stateRef) {
        this.mode = mode;
        this.state = state;
        this.context = context;
        this.product = product;
        this.dialog = dialog;
        this.onSaved = onSaved;
        this.stateRef = stateRef;
    }

    @Override
    public final void onClick(View view) {
        List presetSteps = QuantityLimits.presetSteps;
        kotlin.jvm.internal.Ref.ObjectRef mutableState = this.state;
        int amount = StockDialogs.readAdjustAmount(this.product);
        // The amount is clamped before the delta is computed, so the delta always comes from the
        // bounded value.
        int amount2 = QuantityLimits.clampQuantity(this.mode, (Mode)mutableState.element, amount);
        int delta = QuantityLimits.quantityDelta(this.mode, (Mode)mutableState.element, amount2);
        // A zero delta returns before dismiss, so the user stays in the dialog and can correct the
        // amount.
        if (delta == 0) {
            Toast.makeText(this.context, R.string.stock_adjust_unchanged, Toast.LENGTH_SHORT).show();
            return;
        }
        Editable text = ((EditText) this.product.noteInput).getText();
        // A field with no text gives a null note, which the next check turns into an empty string;
        // onSaved never receives null.
        String note = ((text != null ? text.toString() : null) == null ? null : G5.e.C0(String.valueOf((Object)text)).toString());
        if (note == null) {
            note = "";
        }
        // The flag is set before the dialog closes and the callback runs, so anything onSaved
        // triggers already sees it set.
        TutorialManager.setFlag("adjust_saved", true);
        this.dialog.dismiss();
        // Values are read at click time. A Mode switch made earlier through state is reflected
        // here, because only the holder, not its value, was captured.
        this.onSaved.invoke(delta, mutableState.element, this.stateRef.element, note);
    }
}
