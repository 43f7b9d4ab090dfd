/*
 * Click handler that closes the AnimatedDialog it was built with; kind picks a switch branch, but
 * both branches, including any unexpected kind, dismiss the dialog the same way.
 */
package app.membership;

import android.view.View;
import app.media.AnimatedDialog;

public final class DismissButtonListener implements View.OnClickListener {
    public final AnimatedDialog dialog;
    public final int kind;

    public DismissButtonListener(AnimatedDialog animatedDialog, int kind) {
        this.kind = kind;
        this.dialog = animatedDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
