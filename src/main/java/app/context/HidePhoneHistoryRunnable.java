/*
 * Builds and shows a blocking loading dialog for the login screen: a centred vertical box holding
 * a spinner and the fragment's loading text, inside a centred AnimatedDialog. The dialog reference
 * is written back onto the fragment, and the fragment owns it from then on.
 */
package app.context;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.media.AnimatedDialog;
import app.media.DialogPosition;

import com.cyrorio.cyravia.ui.login.LoginFragment;

/**
 * Runnable the login screen posts 250 ms after a login starts (kind 16): unless a loading dialog
 * already shows, it opens one with the fragment's loadingTextRes and keeps it in loadingDialog,
 * which dismissLoadingDialog closes.
 */
public final class HidePhoneHistoryRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public HidePhoneHistoryRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind is not read here; target is always cast to LoginFragment.
        LoginFragment fragment = (LoginFragment) this.target;
        // A null context means the fragment is no longer attached, so it returns before
        // requireContext could throw. The isShowing check stops a repeated post from stacking a
        // second dialog.
        if (fragment.getContext() == null || (fragment.loadingDialog != null && fragment.loadingDialog.isShowing())) {
            return;
        }
        Context context = fragment.requireContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels; at density 2.0 this gives 48 px of padding on each side.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xFFFFFFFF);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(fragment.loadingTextRes);
        text.setGravity(Gravity.CENTER);
        box.addView(text);
        AnimatedDialog dialog = new AnimatedDialog(context, DialogPosition.CENTER, 28);
        // Back presses and outside taps leave the dialog open, so only code can close it.
        dialog.setCancelable(false);
        dialog.setContentView(box);
        // Stored before show so that a dismiss arriving at any point afterwards finds the dialog.
        fragment.loadingDialog = dialog;
        dialog.show();
    }
}
