/*
 * Handles results of activities the account screen launched. For every requestCode, a result code
 * of -1 (Activity.RESULT_OK) reloads the account through the view model, and any other result,
 * such as a cancel, is ignored, so both switch branches behave the same.
 */
package app.account;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment;

public final class ActivityResultHandler implements ActivityResultCallback {

    public final int requestCode;

    public final AccountSecurityFragment fragment;

    public ActivityResultHandler(AccountSecurityFragment fragment, int requestCode) {
        this.requestCode = requestCode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int requestCode = this.requestCode;
        ActivityResult result = (ActivityResult) obj;
        switch (requestCode) {
            case 0:
                if (result.getResultCode() == -1) {
                    fragment.getSecurityViewModel().reloadAccount();
                }
                return;
            default:
                if (result.getResultCode() == -1) {
                    fragment.getSecurityViewModel().reloadAccount();
                }
                return;
        }
    }
}
