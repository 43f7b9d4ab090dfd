/*
 * Runs the 60-second resend countdown for the send-code button on three screens, chosen by kind.
 * onTick writes the remaining whole seconds into the button's retry text once a second. onFinish
 * clears the owning fragment's countDownTimer field and restores the button's enabled state and
 * send-code label. Both callbacks skip the view work when the fragment's binding is null, so a
 * countdown that outlives the view changes nothing on screen.
 */
package login;

import android.os.CountDownTimer;
import android.widget.TextView;

import databinding.ChangePhoneBinding;
import database.FragmentSetPasswordBinding;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import binding2.ProfileBinding;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.login.LoginFragment;
import com.cyrorio.cyravia.ui.mine.ChangePhoneFragment;
import com.cyrorio.cyravia.ui.mine.SetPasswordFragment;

public final class LoginCodeTimer extends CountDownTimer {
    // 0: LoginFragment, 1: ChangePhoneFragment, otherwise SetPasswordFragment
    public final int kind;
    /**
     * Cast to the fragment class that matches kind on each callback; a mismatched pair throws
     * ClassCastException at the first tick.
     */
    public final Fragment fragment;

    public LoginCodeTimer(int i, Fragment baseFragment) {
        // 60000 ms in total with a 1000 ms interval gives roughly sixty ticks.
        super(60000L, 1000L);
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                LoginFragment loginFragment = (LoginFragment) this.fragment;
                // Nulling the field marks that no countdown is running, so the next send has
                // nothing to cancel.
                loginFragment.countDownTimer = null;
                ProfileBinding profileBinding = loginFragment.binding;
                // The binding is null once the fragment's view is destroyed; the timer field above
                // is cleared either way.
                if (profileBinding != null) {
                    Intrinsics.checkNotNull(profileBinding);
                    // Re-enables the button and restores its idle label.
                    profileBinding.emailView.setEnabled(true);
                    ProfileBinding profileBinding2 = loginFragment.binding;
                    Intrinsics.checkNotNull(profileBinding2);
                    profileBinding2.emailView.setText(loginFragment.getString(R.string.bind_send_code));
                    return;
                }
                return;
            // Same steps for ChangePhoneFragment's sendCodeView.
            case 1:
                ChangePhoneFragment changePhoneFragment = (ChangePhoneFragment) this.fragment;
                changePhoneFragment.countDownTimer = null;
                ChangePhoneBinding stocktakeDetailBinding = changePhoneFragment.binding;
                if (stocktakeDetailBinding != null) {
                    Intrinsics.checkNotNull(stocktakeDetailBinding);
                    ((TextView) stocktakeDetailBinding.sendCodeView).setEnabled(true);
                    ChangePhoneBinding stocktakeDetailBinding2 = changePhoneFragment.binding;
                    Intrinsics.checkNotNull(stocktakeDetailBinding2);
                    ((TextView) stocktakeDetailBinding2.sendCodeView).setText(changePhoneFragment.getString(R.string.bind_send_code));
                    return;
                }
                return;
            // Every kind other than 0 and 1 lands here and assumes a SetPasswordFragment.
            default:
                SetPasswordFragment setPasswordFragment = (SetPasswordFragment) this.fragment;
                setPasswordFragment.countDownTimer = null;
                FragmentSetPasswordBinding syncQueueDao = setPasswordFragment.binding;
                if (syncQueueDao != null) {
                    Intrinsics.checkNotNull(syncQueueDao);
                    ((TextView) syncQueueDao.sendCodeView).setEnabled(true);
                    FragmentSetPasswordBinding syncQueueDao2 = setPasswordFragment.binding;
                    Intrinsics.checkNotNull(syncQueueDao2);
                    ((TextView) syncQueueDao2.sendCodeView).setText(setPasswordFragment.getString(R.string.bind_send_code));
                    return;
                }
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        switch (this.kind) {
            case 0:
                LoginFragment loginFragment = (LoginFragment) this.fragment;
                ProfileBinding profileBinding = loginFragment.binding;
                if (profileBinding != null) {
                    Intrinsics.checkNotNull(profileBinding);
                    // j / 1000 truncates, so with 59400 ms left the label shows 59.
                    profileBinding.emailView.setText(loginFragment.getString(R.string.bind_send_code_retry, Long.valueOf(j / 1000)));
                    return;
                }
                return;
            // Kind 1 and the default write the same retry text into their own sendCodeView; no
            // tick changes the enabled state.
            case 1:
                ChangePhoneFragment changePhoneFragment = (ChangePhoneFragment) this.fragment;
                ChangePhoneBinding stocktakeDetailBinding = changePhoneFragment.binding;
                if (stocktakeDetailBinding != null) {
                    Intrinsics.checkNotNull(stocktakeDetailBinding);
                    ((TextView) stocktakeDetailBinding.sendCodeView).setText(changePhoneFragment.getString(R.string.bind_send_code_retry, Long.valueOf(j / 1000)));
                    return;
                }
                return;
            default:
                SetPasswordFragment setPasswordFragment = (SetPasswordFragment) this.fragment;
                FragmentSetPasswordBinding syncQueueDao = setPasswordFragment.binding;
                if (syncQueueDao != null) {
                    Intrinsics.checkNotNull(syncQueueDao);
                    ((TextView) syncQueueDao.sendCodeView).setText(setPasswordFragment.getString(R.string.bind_send_code_retry, Long.valueOf(j / 1000)));
                    return;
                }
                return;
        }
    }
}
