/*
 * Runs one of four login screen actions, picked by the type code given at construction, when a
 * callback invokes it. Type 0 logs in. If a phone is pending it resumes WeChat login; otherwise it
 * launches an SMS code or password login coroutine on the view model's scope, chosen by the
 * current UI mode. Type 1 starts WeChat login, type 2 opens the user agreement, and any other type
 * opens the privacy agreement. Every branch returns Unit.INSTANCE.
 */
package login;

import android.text.Editable;
import android.widget.EditText;


import androidx.lifecycle.ViewModelKt;
import app.common.AppUtils;
import app.coroutine.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.preset.IllegalPresetException;

import binding2.ProfileBinding;

import com.cyrorio.cyravia.ui.about.AgreementActivity;
import com.cyrorio.cyravia.ui.login.LoginFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LoginActionLambda implements app.functions.ChoiceCallback {
    public final int type;
    public final LoginFragment fragment;

    public LoginActionLambda(int i, LoginFragment loginFragment) {
        this.type = i;
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        LoginFragment loginFragment = this.fragment;
        switch (this.type) {
            case 0:
                // A non-null pendingPhone diverts this call to WeChat login. The phone is cleared
                // and pendingFlag set before loginWithWechat runs, and the mode-based login below
                // is skipped.
                if (loginFragment.pendingPhone != null) {
                    loginFragment.pendingPhone = null;
                    loginFragment.pendingFlag = true;
                    loginFragment.loginWithWechat();
                    return unit;
                }
                // Mode ordinal 0 takes the SMS path below and ordinal 1 the password path; any
                // other ordinal throws IllegalPresetException.
                int ordinal = ((LoginUiState) loginFragment.getViewModel().getUiStateFlow().getValue()).mode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        LoginViewModel loginViewModel = loginFragment.getViewModel();
                        String phone = loginFragment.getPhone();
                        ProfileBinding profileBinding = loginFragment.binding;
                        Intrinsics.checkNotNull(profileBinding);
                        Editable text = ((EditText) profileBinding.dividerView).getText();
                        // A null Editable becomes an empty string, so the password login always
                        // receives a non-null password.
                        String password = text != null ? text.toString() : null;
                        if (password == null) {
                            password = "";
                        }
                        Intrinsics.checkNotNullParameter(phone, "phone");
                        // Launched on the view model scope, so the login coroutine is tied to the
                        // view model's lifetime rather than to this callback.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(loginViewModel), null, new PasswordLoginAction(phone, password, loginViewModel, true, null), 3);
                        return unit;
                    }
                    throw new IllegalPresetException();
                }
                LoginViewModel loginViewModel2 = loginFragment.getViewModel();
                String phone2 = loginFragment.getPhone();
                String code = loginFragment.getCode();
                Intrinsics.checkNotNullParameter(phone2, "phone");
                Intrinsics.checkNotNullParameter(code, "code");
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(loginViewModel2), null, new SmsLoginAction(phone2, code, loginViewModel2, true, null), 3);
                return unit;
            case 1:
                loginFragment.loginWithWechat();
                return unit;
            case 2:
                int i = AgreementActivity.DEFAULT_MODE;
                // The string argument selects the agreement document; the default branch passes
                // "privacy" instead of "user".
                loginFragment.startActivity(AppUtils.createAgreementIntent(loginFragment.requireContext(), "user"));
                return unit;
            default:
                int i2 = AgreementActivity.DEFAULT_MODE;
                loginFragment.startActivity(AppUtils.createAgreementIntent(loginFragment.requireContext(), "privacy"));
                return unit;
        }
    }
}
