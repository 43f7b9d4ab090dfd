/*
 * Handles clicks on the change-phone screen. Send-code validates the new number, disables its
 * button and hands a PhoneBindTask to H5.A_2.n with the view model's scope, unless the state says
 * a send is under way. Submit gathers the stored old number, the new number, the code text after
 * G5.e.C0 and, only in CHANGE mode, the password, then hands an AccountSubmitTask over the same
 * way unless a submit is under way. Every branch but the first dereferences fragment.binding
 * through checkNotNull, so clicks must arrive while the view binding exists.
 */
package app.account;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.mine.ChangePhoneFragment;

import databinding.ChangePhoneBinding;
import kotlin.jvm.internal.Intrinsics;
import login.InputValidator;
import app.data.SessionStore;

/**
 * One listener class serves four controls, picked by kind: 0 calls P().getOnBackPressedDispatcher().onBackPressed(), 1 sends a code, 2
 * toggles password visibility, and any other value submits.
 */
public final class ChangePhoneClickListener implements View.OnClickListener {
    public final int kind;
    public final ChangePhoneFragment fragment;

    public ChangePhoneClickListener(ChangePhoneFragment changePhoneFragment, int i) {
        this.kind = i;
        this.fragment = changePhoneFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ChangePhoneFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.P().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                {
                    String phone = fragment.getNewPhone();
                    // An invalid number returns before the button is disabled, leaving it tappable
                    // for another try.
                    if (!InputValidator.isValidPhone(phone)) {
                        fragment.showToast(R.string.bind_invalid_phone);
                        return;
                    }
                    ChangePhoneBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    TextView button = (TextView) binding.sendCodeButton;
                    // ChangePhoneFlowAdapter enables this button again when a code-failed or
                    // too-frequent event arrives.
                    button.setEnabled(false);
                    AuthViewModel viewModel = (AuthViewModel) fragment.phoneViewModel.getValue();
                    PhoneChangeMode mode = fragment.getChangeMode();
                    Intrinsics.checkNotNullParameter(mode, "mode");
                    // The guard reads the current state snapshot, so a tap while sendingCode is
                    // true hands over no new task.
                    SubmitUiState ui = (SubmitUiState) viewModel.mutableState.getValue();
                    boolean boolVal = ui.sendingCode;
                    if (!boolVal) {
                        H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new PhoneBindTask(phone, viewModel, mode, null), 3);
                    }
                    return;
                }
            case 2:
                {
                    // The fragment field sendingCode serves here as the show-password flag, and
                    // XOR with true flips it.
                    fragment.sendingCode = fragment.sendingCode ^ true;
                    ChangePhoneBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    EditText passwordInput2 = (EditText) binding2.passwordInput;
                    // The selection end is captured before the input type changes and put back
                    // afterwards. When there is no selection it is -1, so the cursor goes to 0.
                    int cursor = passwordInput2.getSelectionEnd();
                    ChangePhoneBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    EditText passwordInput = (EditText) binding3.passwordInput;
                    // A true flag gives type 145 and a false flag gives 129. The icon and labels
                    // set below read the same flag, so all three stay in step.
                    int type = fragment.sendingCode ? 145 : 129;
                    passwordInput.setInputType(type);
                    ChangePhoneBinding binding4 = fragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    EditText restoredPasswordInput = (EditText) binding4.passwordInput;
                    if (cursor >= 0) {
                        restoredPasswordInput.setSelection(cursor);
                    } else {
                        restoredPasswordInput.setSelection(0);
                    }
                    ChangePhoneBinding binding5 = fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    ImageView passwordToggle = (ImageView) binding5.passwordToggle;
                    int toggleRes = fragment.sendingCode ? R.drawable.ic_login_eye_off : R.drawable.ic_login_eye;
                    passwordToggle.setImageResource(toggleRes);
                    ChangePhoneBinding binding6 = fragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    ImageView toggle3 = (ImageView) binding6.passwordToggle;
                    int contentDesc = fragment.sendingCode ? R.string.login_password_hide : R.string.login_password_show;
                    // One string id feeds both the toggle's content description, through
                    // fragment.p, and the tv_password_toggle_word label found via the toggle's
                    // parent view.
                    String contentDesc2 = fragment.p(contentDesc);
                    toggle3.setContentDescription(contentDesc2);
                    ((TextView) ((View) toggle3.getParent()).findViewById(R.id.tv_password_toggle_word)).setText(contentDesc);
                    return;
                }
            default:
                {
                    AuthViewModel viewModel2 = (AuthViewModel) fragment.phoneViewModel.getValue();
                    PhoneChangeMode mode2 = fragment.getChangeMode();
                    SessionStore sessionStore = fragment.session;
                    String phoneKey = "boundPhone";
                    String oldPhone = null;
                    // If session has not been assigned, this throws
                    // UninitializedPropertyAccessException and no submit happens.
                    if (sessionStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("session");
                        throw null;
                    }
                    // oldPhone stays null when no boundPhone entry is stored, and it reaches the
                    // task as null.
                    oldPhone = sessionStore.getPrefs().getString(phoneKey, null);
                    String newPhone = fragment.getNewPhone();
                    ChangePhoneBinding binding7 = fragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    Editable codeObj = ((EditText) binding7.codeInput).getText();
                    // A null Editable is turned into "" so that G5.e.C0 always receives a non-null
                    // string.
                    String codeStr = codeObj != null ? codeObj.toString() : null;
                    if (codeStr == null) {
                        codeStr = "";
                    }
                    String code = G5.e.C0(codeStr).toString();
                    String password = "";
                    // Only CHANGE mode reads the password field; BIND mode passes "" as the
                    // password.
                    if (fragment.getChangeMode() == PhoneChangeMode.CHANGE) {
                        ChangePhoneBinding binding8 = fragment.binding;
                        Intrinsics.checkNotNull(binding8);
                        Editable pwObj = ((EditText) binding8.passwordInput).getText();
                        String pwStr = pwObj != null ? pwObj.toString() : null;
                        password = pwStr != null ? pwStr : "";
                    }
                    Intrinsics.checkNotNullParameter(mode2, "mode");
                    Intrinsics.checkNotNullParameter(newPhone, "newPhone");
                    Intrinsics.checkNotNullParameter(code, "code");
                    SubmitUiState submitState = (SubmitUiState) viewModel2.mutableState.getValue();
                    boolean submitting = submitState.submitting;
                    // A submit already in progress drops this tap silently, with no toast and no
                    // state change.
                    if (!submitting) {
                        H5.A_2.n(ViewModelKt.getViewModelScope(viewModel2), null,
                                new AccountSubmitTask(newPhone, viewModel2, code, mode2, password, oldPhone, null), 3);
                    }
                    return;
                }
        }
    }
}
