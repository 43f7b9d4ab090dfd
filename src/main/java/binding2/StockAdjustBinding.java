/*
 * Gathers the stock adjust dialog's controls and displays in final fields: three mode buttons,
 * four quick values plus a clear button, three reasons, minus and plus buttons, an amount field,
 * and text views for the current stock, delta and result. The constructor copies each argument to
 * its field. remarkField is the only argument stored under two names.
 */
package binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of dialog_stock_adjust (StockDialogs.showStockAdjustDialog); the inventory adjust listeners know it as StockAdjustDialogBinding. noteInput is the remark field. */
public final class StockAdjustBinding {
    /**
     * root and rootLayout are separate parameters of the same type. Nothing here ties them to one
     * view, so each holds whatever the caller passes.
     */
    public final FrameLayout root;
    public final ImageView closeButton;
    public final TextView confirmButton;
    public final ImageView minusButton;
    public final ImageView plusButton;
    public final TextView modeInButton;
    public final TextView modeOutButton;
    public final TextView modeRecountButton;
    /**
     * quick1 to quick4 and quickClearButton are distinct TextViews, each with its own parameter.
     */
    public final TextView quick1;
    public final TextView quick2;
    public final TextView quick3;
    public final TextView quick4;
    public final TextView quickClearButton;
    /**
     * reason1 to reason3 are distinct TextViews, separate from the remark EditText below.
     */
    public final TextView reason1;
    public final TextView reason2;
    public final TextView reason3;
    public final EditText amountField;
    public final EditText remarkField;
    /**
     * Assigned from remarkField, so text set or read through either name is the same EditText
     * content.
     */
    public final EditText noteInput;
    public final ImageView thumbImage;
    public final LinearLayout footerLayout;
    public final FrameLayout rootLayout;
    public final LinearLayout sheetLayout;
    public final FrameLayout modeToggle;
    public final TextView currentText;
    public final TextView deltaChip;
    public final TextView nameText;
    public final TextView resultText;
    public final TextView resultLabel;
    public final TextView subText;
    public final TextView amountLabel;
    /**
     * Typed View, not TextView, unlike the mode buttons, so text calls on it need a different
     * type.
     */
    public final View modePill;

    /**
     * No null checks are made. A null argument leaves its field null, and for remarkField both of
     * its names.
     */
    public StockAdjustBinding(FrameLayout root, ImageView closeButton, TextView confirmButton, ImageView minusButton, ImageView plusButton, TextView modeInButton, TextView modeOutButton, TextView modeRecountButton, TextView quick1, TextView quick2, TextView quick3, TextView quick4, TextView quickClearButton, TextView reason1, TextView reason2, TextView reason3, EditText amountField, EditText remarkField, ImageView thumbImage, LinearLayout footerLayout, FrameLayout rootLayout, LinearLayout sheetLayout, FrameLayout modeToggle, TextView currentText, TextView deltaChip, TextView nameText, TextView resultText, TextView resultLabel, TextView subText, TextView amountLabel, View modePill) {
        this.root = root;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.modeInButton = modeInButton;
        this.modeOutButton = modeOutButton;
        this.modeRecountButton = modeRecountButton;
        this.quick1 = quick1;
        this.quick2 = quick2;
        this.quick3 = quick3;
        this.quick4 = quick4;
        this.quickClearButton = quickClearButton;
        this.reason1 = reason1;
        this.reason2 = reason2;
        this.reason3 = reason3;
        this.amountField = amountField;
        this.remarkField = remarkField;
        this.noteInput = remarkField;
        this.thumbImage = thumbImage;
        this.footerLayout = footerLayout;
        this.rootLayout = rootLayout;
        this.sheetLayout = sheetLayout;
        this.modeToggle = modeToggle;
        this.currentText = currentText;
        this.deltaChip = deltaChip;
        this.nameText = nameText;
        this.resultText = resultText;
        this.resultLabel = resultLabel;
        this.subText = subText;
        this.amountLabel = amountLabel;
        this.modePill = modePill;
    }
}
