/*
 * Runs one of several deferred view actions, chosen by an integer code fixed at construction. This
 * lets one Runnable type serve as a posted task or as an animation end action.
 */
package app.account;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

public final class DelayedViewAction implements Runnable {
    public final int action;
    public final View view;

    public DelayedViewAction(int i, View view) {
        this.action = i;
        this.view = view;
    }

    @Override
    public final void run() {
        // Code 0 puts rotation back to 0 after the sync spin in MineOptionClickListener. Codes 1
        // and 2 hide the view with alpha 0.8. Any other code asks the input method to show the
        // soft keyboard for the view.
        switch (this.action) {
            case 0:
                this.view.setRotation(0.0f);
                return;
            case 1:
                View view = this.view;
                // 8 is View.GONE, so the view also gives up its layout space.
                view.setVisibility(8);
                view.setAlpha(0.8f);
                return;
            case 2:
                View view2 = this.view;
                view2.setVisibility(8);
                view2.setAlpha(0.8f);
                return;
            default:
                View view3 = this.view;
                ContextCompat.getSystemService(view3.getContext(), InputMethodManager.class).showSoftInput(view3, 1);
                return;
        }
    }
}
