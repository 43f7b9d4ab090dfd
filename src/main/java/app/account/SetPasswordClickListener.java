/*
 * One click listener type serves four controls of the set-password screen, with the action chosen
 * by the kind fixed at construction. Kind 0 calls onBackPressed on the dispatcher taken from
 * fragment.P(). Kinds 1 and 2 flip the visibility of the new-password and confirm-password fields.
 * Any other kind reads the code and both passwords and starts a PasswordValidationTask. The
 * visibility flags live on the fragment, so each toggle writes back the value returned by
 * togglePasswordVisibility, and the next click reads it.
 */
package app.account;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelKt;
import database.FragmentSetPasswordBinding;
import com.cyrorio.cyravia.ui.mine.SetPasswordFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * SetPasswordFragment 的点击监听器。
 * 用 kind 区分：返回、切换新密码可见性、切换确认密码可见性、提交。
 */
public final class SetPasswordClickListener implements View.OnClickListener {

    /**
     * 0 is back, 1 the new-password toggle, 2 the confirm-password toggle, and any other value
     * submit.
     */
    public final int kind;
    public final SetPasswordFragment fragment;

    public SetPasswordClickListener(SetPasswordFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                fragment.P().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 1: {
                // 切换新密码输入框的可见性
                FragmentSetPasswordBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                EditText editText = (EditText) binding2.etNewPassword;
                Intrinsics.checkNotNullExpressionValue(editText, "etNewPassword");
                FragmentSetPasswordBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                ImageView imageView = (ImageView) binding3.btnToggleNewPassword;
                Intrinsics.checkNotNullExpressionValue(imageView, "btnToggleNewPassword");
                // The flag passed in for the new-password field is fragment.codeSent, and the
                // returned value is stored back there for the next click.
                fragment.codeSent = fragment.togglePasswordVisibility(editText, imageView, fragment.codeSent);
                break;
            }
            case 2: {
                FragmentSetPasswordBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                EditText editText2 = (EditText) binding4.etConfirmPassword;
                Intrinsics.checkNotNullExpressionValue(editText2, "etConfirmPassword");
                FragmentSetPasswordBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                ImageView imageView2 = (ImageView) binding5.btnToggleConfirmPassword;
                Intrinsics.checkNotNullExpressionValue(imageView2, "btnToggleConfirmPassword");
                // Same pattern for the confirm field, using fragment.passwordVisible.
                fragment.passwordVisible = fragment.togglePasswordVisibility(editText2, imageView2, fragment.passwordVisible);
                break;
            }
            default: {
                PhoneAuthViewModel phoneAuthViewModel = (PhoneAuthViewModel) fragment.viewModel.getValue();
                FragmentSetPasswordBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The code is read from retryStatement; null text becomes "" and is passed through
                // G5.e.C0, while both passwords keep their typed text with null read as "".
                Editable text = ((EditText) binding.retryStatement).getText();
                String codeInput = text != null ? text.toString() : null;
                String code = G5.e.C0(codeInput == null ? "" : codeInput).toString();
                FragmentSetPasswordBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                Editable text2 = ((EditText) binding2.etNewPassword).getText();
                String newPasswordInput;
                if (text2 != null) {
                    newPasswordInput = text2.toString();
                } else {
                    newPasswordInput = null;
                }
                String newPassword = newPasswordInput == null ? "" : newPasswordInput;
                FragmentSetPasswordBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                Editable text3 = ((EditText) binding3.etConfirmPassword).getText();
                String confirmInput;
                if (text3 != null) {
                    confirmInput = text3.toString();
                } else {
                    confirmInput = null;
                }
                String confirmPassword = confirmInput == null ? "" : confirmInput;
                Intrinsics.checkNotNullParameter(code, "code");
                // 正在提交时忽略重复点击
                if (!((ChangePhoneUiState) phoneAuthViewModel.uiState.getValue()).submitting) {
                    // The task gets the code, the view model and both passwords and is launched in
                    // the view model's scope, so it is cancelled when the view model is cleared.
                    H5.A_2.n(ViewModelKt.getViewModelScope(phoneAuthViewModel), null, new PasswordValidationTask(code, phoneAuthViewModel, newPassword, confirmPassword, null), 3);
                }
                break;
            }
        }
    }
}
