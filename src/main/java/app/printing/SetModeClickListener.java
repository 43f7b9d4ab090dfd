/*
 * Stores a value in a shared integer holder when one of two toggle buttons is clicked, then
 * restyles the toggles: mode 0 stores 32, and any other mode stores 48.
 */
package app.printing;

import android.content.Context;
import android.view.View;

import app.shared.ScanFeedback;
import kotlin.jvm.internal.Ref;
import app.cyravia.support.StockHelpersKt;

public final class SetModeClickListener implements View.OnClickListener {
    public final int mode;
    public final Ref.IntRef previewState;
    public final ScanFeedback printerSettings;
    public final Context context;

    public SetModeClickListener(Ref.IntRef previewState, ScanFeedback printerSettings, Context context, int mode) {
        this.mode = mode;
        this.previewState = previewState;
        this.printerSettings = printerSettings;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Ref.IntRef holder = this.previewState;
                // The holder is written first, so applyUnitToggleStyle receives it already
                // carrying the new value; other code keeping the same holder also sees the change.
                holder.element = 32;
                StockHelpersKt.applyUnitToggleStyle(this.context, this.printerSettings, holder);
                break;
            default:
                Ref.IntRef holder2 = this.previewState;
                holder2.element = 48;
                StockHelpersKt.applyUnitToggleStyle(this.context, this.printerSettings, holder2);
                break;
        }
    }
}
