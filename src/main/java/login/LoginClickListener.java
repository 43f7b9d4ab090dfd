/*
 * Dispatches clicks on the login screen to one of eight actions chosen by the type code. The
 * actions are: toggle password visibility, submit, start a guest entry collector, start WeChat
 * login gated by the agreement checkbox, close the activity, switch between SMS and password mode,
 * and send an SMS code. Several branches dereference the fragment's binding, which must be
 * non-null when a click arrives. Network work runs as coroutines on the view model's scope.
 */
package login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;


import androidx.lifecycle.ViewModelKt;
import app.common.AppUtils;
import app.coroutine.CoroutineLauncher;
import app.shelflife.DeferredActionRunner;

import binding2.ProfileBinding;

import com.cyrorio.cyravia.ui.login.LoginFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public final int type;
    public final LoginFragment fragment;

    public LoginClickListener(int i, LoginFragment loginFragment) {
        this.type = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // toggle password visibility, keeping the cursor position
                LoginFragment loginFragment = this.fragment;
                // In this branch `submitting` holds whether the password is shown. It flips first,
                // so every later step reads the new state.
                loginFragment.submitting = !loginFragment.submitting;
                ProfileBinding profileBinding = loginFragment.binding;
                Intrinsics.checkNotNull(profileBinding);
                int selectionEnd = ((EditText) profileBinding.dividerView).getSelectionEnd();
                // Input type 145 is text with the visible-password variation and 129 is text with
                // the password variation, so the field shows or masks characters to match the
                // flag.
                ProfileBinding profileBinding2 = loginFragment.binding;
                Intrinsics.checkNotNull(profileBinding2);
                ((EditText) profileBinding2.dividerView).setInputType(loginFragment.submitting ? 145 : 129);
                // The selection end read before the input type change is restored afterwards; a
                // negative value, meaning no selection, becomes 0.
                ProfileBinding profileBinding3 = loginFragment.binding;
                Intrinsics.checkNotNull(profileBinding3);
                ((EditText) profileBinding3.dividerView).setSelection(selectionEnd >= 0 ? selectionEnd : 0);
                ProfileBinding profileBinding4 = loginFragment.binding;
                Intrinsics.checkNotNull(profileBinding4);
                // The icon, its content description and the neighbouring word label all follow the
                // same flag, so the three stay in step with the field.
                profileBinding4.iconView.setImageResource(loginFragment.submitting ? com.cyrorio.cyravia.R.drawable.ic_login_eye_off : com.cyrorio.cyravia.R.drawable.ic_login_eye);
                ProfileBinding profileBinding5 = loginFragment.binding;
                Intrinsics.checkNotNull(profileBinding5);
                profileBinding5.iconView.setContentDescription(loginFragment.getString(loginFragment.submitting ? com.cyrorio.cyravia.R.string.login_password_hide : com.cyrorio.cyravia.R.string.login_password_show));
                ((TextView) ((View) profileBinding5.iconView.getParent()).findViewById(com.cyrorio.cyravia.R.id.tv_password_toggle_word)).setText(loginFragment.submitting ? com.cyrorio.cyravia.R.string.login_password_hide : com.cyrorio.cyravia.R.string.login_password_show);
                return;
            case 1:
                this.fragment.submit();
                return;
            case 2:
                LoginViewModel loginViewModel = this.fragment.getViewModel();
                // Does nothing while guestEntering is already true, so repeated taps launch no
                // second LoginEffectCollector.
                if (!((LoginUiState) loginViewModel.uiState.getValue()).guestEntering) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(loginViewModel), null, new LoginEffectCollector(loginViewModel, null), 3);
                    return;
                }
                return;
            case 3:
                // the agreement must be accepted before the WeChat login starts
                LoginFragment loginFragment2 = this.fragment;
                ProfileBinding profileBinding6 = loginFragment2.binding;
                Intrinsics.checkNotNull(profileBinding6);
                // With the box unchecked, a confirm dialog is shown whose agree action runs
                // LoginActionLambda type 1, which is WeChat login, through DeferredActionRunner. A
                // checked box goes straight to loginWithWechat.
                if (!((CheckBox) profileBinding6.emptyState).isChecked()) {
                    LoginActionLambda action = new LoginActionLambda(1, loginFragment2);
                    AppUtils.showConfirmDialog(loginFragment2.requireContext(), com.cyrorio.cyravia.R.string.login_agreement_dialog_title, com.cyrorio.cyravia.R.string.login_agreement_dialog_message, new DeferredActionRunner(loginFragment2, 4, action), com.cyrorio.cyravia.R.string.login_agreement_agree, com.cyrorio.cyravia.R.string.cancel, 0, null, false, null, 704);
                    return;
                }
                loginFragment2.loginWithWechat();
                return;
            case 4:
                this.fragment.requireActivity().finish();
                return;
            case 5:
                // Types 5 and 6 only switch the view model's step to SMS or to password login.
                this.fragment.getViewModel().updateStep(LoginType.SMS);
                return;
            case 6:
                this.fragment.getViewModel().updateStep(LoginType.PASSWORD);
                return;
            default:
                LoginFragment loginFragment3 = this.fragment;
                String phone = loginFragment3.getPhone();
                // The default branch sends an SMS code. An invalid phone shows a toast and stops;
                // otherwise emailView is disabled before SendCodeAction is launched, and this
                // branch does not re-enable it.
                if (!InputValidator.isValidPhone(phone)) {
                    loginFragment3.showToast(com.cyrorio.cyravia.R.string.bind_invalid_phone);
                    return;
                }
                ProfileBinding profileBinding7 = loginFragment3.binding;
                Intrinsics.checkNotNull(profileBinding7);
                profileBinding7.emailView.setEnabled(false);
                LoginViewModel loginViewModel2 = loginFragment3.getViewModel();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(loginViewModel2), null, new SendCodeAction(phone, loginViewModel2, null), 3);
        }
    }
}
