/*
 * Listens for clicks on one preset reason chip. It shares two Ref holders with the rest of the
 * dialog: one holds the current Mode and the other receives the chosen reason text.
 */
package app.inventory.ui;

import android.content.Context;
import android.view.View;

import binding2.StockAdjustBinding;
import app.hilt.util.StockDialogs;

import kotlin.jvm.internal.Ref;

public final class ChipClickListener2 implements View.OnClickListener {

    /**
     * Its element is the current Mode, read at each click, so a later mode change changes which
     * reason this chip picks.
     */
    public final Ref.ObjectRef sourceHolder;
    /**
     * Position of this chip in the list reasonLabels returns for the mode, so it must lie within
     * that list for every mode.
     */
    public final int optionIndex;
    public final Context context;
    public final Ref.ObjectRef stateHolder;
    public final StockAdjustBinding dialogHelper;


    /**
     * Argument order differs from field order: the first Ref becomes stateHolder (reason text) and
     * the second becomes sourceHolder (mode).
     */
    public ChipClickListener2(Ref.ObjectRef ref, Context context, Ref.ObjectRef ref2, int i, StockAdjustBinding cr) {
        this.stateHolder = ref;
        this.context = context;
        this.sourceHolder = ref2;
        this.optionIndex = i;
        this.dialogHelper = cr;
    }

    @Override
    public final void onClick(View view) {
        // takes the preset reason of this chip for the current mode and refreshes the dialog
        int i = ((Number) StockDialogs.reasonLabels((Mode) sourceHolder.element).get(optionIndex)).intValue();
        String s = context.getString(i);
        // The holder is set before the rebind, so bindReasonTexts sees the new reason.
        stateHolder.element = s;
        StockDialogs.bindReasonTexts(sourceHolder, context, dialogHelper, stateHolder);
    }
}
