/*
 * Watches an input of the stock adjust dialog and, after each edit is applied, has
 * StockDialogs.updateResultViews refresh the dialog with its position, context, binding and shared
 * holder.
 */
package app.inventory.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import binding2.StockAdjustBinding;
import app.hilt.util.StockDialogs;

import kotlin.jvm.internal.Ref;

public final class QuantityWatcher implements TextWatcher {

    /**
     * Passed on unchanged to updateResultViews; this class does not read it itself.
     */
    public final int position;
    public final Ref.ObjectRef holder;
    public final Context context;
    public final StockAdjustBinding callback;


    /**
     * Argument order differs from field order: the Ref comes last here but is stored in holder.
     */
    public QuantityWatcher(int i, Context context, StockAdjustBinding cr, Ref.ObjectRef ref) {
        this.position = i;
        this.holder = ref;
        this.context = context;
        this.callback = cr;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        StockDialogs.updateResultViews(position, context, callback, holder);
    }
}
