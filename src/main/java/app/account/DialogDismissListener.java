/*
 * Clears the account screen's dialog references when a dialog closes, so that the next click can
 * open a new one. Kind 0 clears the rename dialog; any other kind clears the delete dialog.
 */
package app.account;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment;

public final class DialogDismissListener implements android.content.DialogInterface.OnDismissListener {

    public final int kind;
    public final AccountSecurityFragment fragment;

    public DialogDismissListener(AccountSecurityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                fragment.dialog = null;
                return;
            default:
                {
                    AccountSecurityFragment fragment = this.fragment;
                    // The countdown timer belongs to the delete dialog, so it is cancelled and
                    // dropped together with it. A null timer is skipped, but the fields are still
                    // cleared.
                    CountDownTimer timer = fragment.countDownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    fragment.countDownTimer = null;
                    fragment.deleteDialog = null;
                    return;
                }
        }
    }
}
