/*
 * Routes every click on the account security screen through one listener, whose action number
 * picks the button's behaviour. Most branches first read the fragment's pendingTask state. For
 * avatar, rename, phone and password, a null state ignores the click. Otherwise its active,
 * authenticated, phoneBound, passwordSet and wechatBound flags decide what happens: opening
 * LoginActivity, showing a toast, launching a screen through the fragment's launchers, or opening
 * a dialog. Logout, unbinding and privacy withdrawal go through a confirmation dialog whose
 * approval runs an AccountActionCallback of a matching kind. The rename and delete dialogs are
 * inflated here, kept in fragment fields while shown, and cleared by DialogDismissListener.
 */
package app.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment;
import com.cyrorio.cyravia.ui.mine.ChangePhoneActivity;
import com.cyrorio.cyravia.ui.mine.SetPasswordActivity;

import java.util.List;

import app.account2.CloudAccountState;
import app.common.AppUtils;
import app.format.PhoneFormatter;
import app.media.AnimatedDialog;
import app.media.ClickActionHandler;
import app.media.DialogDismissClickListener;
import app.media.DialogPosition;
import app.media.SelectionMode;
import app.util.LayoutHelper;
import app.util.ViewUtils;
import app.shared.RewardAdCallback;
import app.wechat.WeChatHelper;
import binding2.EditTextBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class AccountSecurityClickListener implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 back, 1 avatar, 2 rename, 3 phone, 4 WeChat, 5 password, 6
     * logout, 7 account deletion. Any other value means privacy withdrawal.
     */
    public final int action;
    public final AccountSecurityFragment fragment;

    public AccountSecurityClickListener(AccountSecurityFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DialogPosition position = DialogPosition.CENTER;
        // Starts as the footer id because neither footer lookup assigns it, so a missing footer in
        // either dialog is reported under this id without an extra assignment.
        int missingId = R.id.layout_dialog_footer;
        AccountSecurityFragment fragment = this.fragment;
        switch (action) {
            case 0:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                {
                    // The avatar list is offered only when a state exists and it is active; an
                    // inactive state shows account_not_logged_in instead.
                    AccountSecurityState state = fragment.pendingTask;
                    if (state != null) {
                        if (!state.active) {
                            fragment.showToast(R.string.account_not_logged_in);
                        } else {
                            Context context = fragment.requireContext();
                            // Entry order matters: AvatarPickCallback kind 0 treats index 0 as the
                            // camera and any other index as the gallery, so reordering this list
                            // swaps their meaning.
                            List list = l5.k_2.S(new String[]{fragment.getString(R.string.account_avatar_camera), fragment.getString(R.string.account_avatar_gallery)});
                            AvatarPickCallback pickCallback = new AvatarPickCallback(fragment, 0);
                            ViewUtils.showListDialog(context, R.string.account_avatar_choice_title, list, SelectionMode.PLAIN, 0, null, null, R.string.cancel, pickCallback, null, 1264);
                        }
                    }
                    return;
                }
            case 2:
                {
                    AccountSecurityState state = fragment.pendingTask;
                    if (state != null) {
                        if (!state.active) {
                            int loginValue = LoginActivity.DEFAULT_VALUE;
                            Context context = fragment.requireContext();
                            fragment.startActivity(new Intent(context, LoginActivity.class));
                        } else if (!state.authenticated) {
                            int loginValue = LoginActivity.DEFAULT_VALUE;
                            Context context = fragment.requireContext();
                            fragment.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            Dialog dialog = fragment.dialog;
                            // A rename dialog that is already showing swallows the click, so
                            // repeated taps cannot stack dialogs. DialogDismissListener kind 0
                            // nulls the field when it closes, which lets the next tap open a fresh
                            // one.
                            if (dialog == null || !dialog.isShowing()) {
                                View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_user_rename, null, false);
                                // viewId always holds the id of the lookup in progress. When a
                                // lookup returns null, the matching else branch copies it into
                                // missingId, so the exception names the exact view that is absent.
                                int viewId = R.id.btn_user_rename_cancel;
                                TextView cancelButton = (TextView) LayoutHelper.findRequiredView(R.id.btn_user_rename_cancel, dialogView);
                                if (cancelButton != null) {
                                    viewId = R.id.btn_user_rename_confirm;
                                    TextView confirmButton = (TextView) LayoutHelper.findRequiredView(R.id.btn_user_rename_confirm, dialogView);
                                    if (confirmButton != null) {
                                        viewId = R.id.et_user_name;
                                        EditText input = (EditText) LayoutHelper.findRequiredView(R.id.et_user_name, dialogView);
                                        if (input != null) {
                                            if ((LinearLayout) LayoutHelper.findRequiredView(R.id.layout_dialog_footer, dialogView) != null) {
                                                missingId = R.id.tv_user_rename_title;
                                                // The title is only checked for presence and is not
                                                // kept in the binding.
                                                if ((TextView) LayoutHelper.findRequiredView(R.id.tv_user_rename_title, dialogView) != null) {
                                                    LinearLayout layout;
                                                    EditTextBinding binding = new EditTextBinding(layout = (LinearLayout) dialogView, cancelButton, confirmButton, input);
                                                    AnimatedDialog animatedDialog = new AnimatedDialog(fragment.requireContext(), position, 28);
                                                    animatedDialog.setContentView(layout);
                                                    // Stored before show, so a second tap sees a showing
                                                    // dialog and is ignored.
                                                    fragment.dialog = animatedDialog;
                                                    String nickname = ((CloudAccountState) fragment.getSecurityViewModel().userFlow.a.getValue()).nickname;
                                                    // A null nickname becomes an empty field. The cursor
                                                    // is then placed after the last character, e.g. at
                                                    // offset 5 for a five-letter name, and at 0 when the
                                                    // text is null.
                                                    input.setText(nickname == null ? "" : nickname);
                                                    CharSequence text = input.getText();
                                                    input.setSelection(text != null ? text.length() : 0);
                                                    cancelButton.setOnClickListener(new DialogDismissClickListener(animatedDialog, 19));
                                                    // The confirm handler is given the binding, which
                                                    // holds the input field and both buttons.
                                                    confirmButton.setOnClickListener(new ClickActionHandler(fragment, 23, binding));
                                                    animatedDialog.setOnDismissListener(new DialogDismissListener(fragment, 0));
                                                    animatedDialog.show();
                                                    return;
                                                }
                                            }
                                        } else {
                                            missingId = viewId;
                                        }
                                    } else {
                                        missingId = viewId;
                                    }
                                } else {
                                    missingId = viewId;
                                }
                                // Reached only when a required view is missing; getResourceName
                                // turns the numeric id into its full resource name for the
                                // message.
                                String resourceName = dialogView.getResources().getResourceName(missingId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    ActivityResultLauncher pickImageLauncher = fragment.pickImageLauncher;
                    AccountSecurityState state = fragment.pendingTask;
                    if (state != null) {
                        if (!state.active) {
                            int loginValue = LoginActivity.DEFAULT_VALUE;
                            Context context = fragment.requireContext();
                            fragment.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // The flags pick the flow: without a phone it is BIND; with a phone
                            // but no password it is NEEDS_PASSWORD_FIRST; with both it is DIRECT.
                            // The constant's ordinal then selects which screen to launch.
                            int ordinal = (!state.phoneBound ? BindFlow.BIND : !state.passwordSet ? BindFlow.NEEDS_PASSWORD_FIRST : BindFlow.DIRECT).ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        // Any ordinal other than 0, 1 or 2 throws, so a new
                                        // BindFlow constant needs its own branch here.
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    int changePhoneFlag = ChangePhoneActivity.DEFAULT_FLAG;
                                    // Ordinal 2 opens ChangePhoneActivity through
                                    // pickImageLauncher in CHANGE mode. The mode travels as the
                                    // PhoneChangeMode constant's name under change_phone_mode.
                                    pickImageLauncher.launch(new Intent(fragment.requireContext(), ChangePhoneActivity.class).putExtra("change_phone_mode", PhoneChangeMode.CHANGE.name()));
                                } else {
                                    ActivityResultLauncher cropImageLauncher = fragment.cropImageLauncher;
                                    int setPasswordFlag = SetPasswordActivity.DEFAULT_FLAG;
                                    Context context = fragment.requireContext();
                                    // Ordinal 1 opens SetPasswordActivity through
                                    // cropImageLauncher with go_change_phone true, in contrast
                                    // with the password button, which passes false.
                                    Intent intent = new Intent(context, SetPasswordActivity.class).putExtra("go_change_phone", true);
                                    cropImageLauncher.launch(intent);
                                }
                            } else {
                                int changePhoneFlag = ChangePhoneActivity.DEFAULT_FLAG;
                                // Ordinal 0 opens ChangePhoneActivity through pickImageLauncher in
                                // BIND mode.
                                pickImageLauncher.launch(new Intent(fragment.requireContext(), ChangePhoneActivity.class).putExtra("change_phone_mode", PhoneChangeMode.BIND.name()));
                            }
                        }
                    }
                    return;
                }
            case 4:
                {
                    AccountSecurityState state = fragment.pendingTask;
                    // Only an existing state with wechatBound true gets the unbind confirmation,
                    // whose approval runs AccountActionCallback kind 0. A null state or an unbound
                    // account starts WeChat authorization instead.
                    if (state != null && state.wechatBound) {
                        AppUtils.showConfirmDialog(fragment.requireContext(), R.string.account_wechat_unbind_title, R.string.account_wechat_unbind_message, new AccountActionCallback(fragment, 0), R.string.account_action_unbind, 0, 0, null, true, null, 736);
                    } else {
                        Context context = fragment.requireContext();
                        WeChatHelper helper = WeChatHelper.INSTANCE;
                        // Without the WeChat app installed, only account_wechat_not_installed is
                        // shown and no request is sent.
                        if (!helper.getApi(context).isWXAppInstalled()) {
                            fragment.showToast(R.string.account_wechat_not_installed);
                        } else {
                            Context context1 = fragment.requireContext();
                            SendAuth.Req req = new SendAuth.Req();
                            // The SendAuth state string is returned with the authorization
                            // response, marking this request as a bind.
                            req.scope = "snsapi_userinfo";
                            req.state = "bind";
                            // A false return from sendReq means the request was not handed to
                            // WeChat, so account_wechat_failed is shown.
                            if (!helper.getApi(context1).sendReq(req)) {
                                fragment.showToast(R.string.account_wechat_failed);
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    AccountSecurityState state = fragment.pendingTask;
                    if (state != null) {
                        boolean phoneBound = state.phoneBound;
                        PasswordStatus needPhone = PasswordStatus.LOCKED_NEED_PHONE;
                        // Without a phone the status is LOCKED_NEED_PHONE and the click does
                        // nothing; otherwise SET and UNSET both continue. Example: a bound phone
                        // and no password give UNSET, which leads to the login check and then
                        // SetPasswordActivity.
                        if ((!phoneBound ? needPhone : state.passwordSet ? PasswordStatus.SET : PasswordStatus.UNSET) != needPhone) {
                            // The login check comes after the phone check, so an inactive state
                            // without a phone is ignored rather than sent to LoginActivity.
                            if (!state.active) {
                                int loginValue = LoginActivity.DEFAULT_VALUE;
                                Context context = fragment.requireContext();
                                fragment.startActivity(new Intent(context, LoginActivity.class));
                            } else {
                                ActivityResultLauncher cropImageLauncher = fragment.cropImageLauncher;
                                int setPasswordFlag = SetPasswordActivity.DEFAULT_FLAG;
                                Context context = fragment.requireContext();
                                Intent intent = new Intent(context, SetPasswordActivity.class).putExtra("go_change_phone", false);
                                cropImageLauncher.launch(intent);
                            }
                        }
                    }
                    return;
                }
            case 6:
                // Approval runs AccountActionCallback kind 2, which picks the logout task
                // according to the pending sync count.
                AppUtils.showConfirmDialog(fragment.requireContext(), R.string.logout_confirm_title, R.string.logout_confirm_message, new AccountActionCallback(fragment, 2), R.string.logout_confirm_action, R.string.bind_cancel, 0, null, true, null, 704);
                return;
            case 7:
                {
                    String pendingInput = fragment.pendingInput;
                    // Deletion needs a stored phone in pendingInput. A null or blank value (e.g.
                    // only spaces) shows account_delete_phone_missing and opens no dialog.
                    if (pendingInput != null && !StringsKt.isBlank(pendingInput)) {
                        Dialog deleteDialog = fragment.deleteDialog;
                        // A delete dialog that is already showing swallows the click;
                        // DialogDismissListener kind 1 clears the field when it closes.
                        if (deleteDialog == null || !deleteDialog.isShowing()) {
                            View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_account_delete, null, false);
                            // The lookups follow the same viewId/missingId scheme as the rename
                            // dialog, with four lookups before the footer and three after it.
                            int viewId = R.id.btn_account_delete_cancel;
                            TextView cancelButton = (TextView) LayoutHelper.findRequiredView(R.id.btn_account_delete_cancel, dialogView);
                            if (cancelButton != null) {
                                viewId = R.id.btn_account_delete_confirm;
                                TextView confirmButton = (TextView) LayoutHelper.findRequiredView(R.id.btn_account_delete_confirm, dialogView);
                                if (confirmButton != null) {
                                    viewId = R.id.btn_account_delete_send_code;
                                    TextView sendCodeButton = (TextView) LayoutHelper.findRequiredView(R.id.btn_account_delete_send_code, dialogView);
                                    if (sendCodeButton != null) {
                                        viewId = R.id.et_account_delete_code;
                                        EditText codeInput = (EditText) LayoutHelper.findRequiredView(R.id.et_account_delete_code, dialogView);
                                        if (codeInput != null) {
                                            if ((LinearLayout) LayoutHelper.findRequiredView(R.id.layout_dialog_footer, dialogView) != null) {
                                                missingId = R.id.tv_account_delete_phone;
                                                TextView phoneText = (TextView) LayoutHelper.findRequiredView(R.id.tv_account_delete_phone, dialogView);
                                                if (phoneText != null) {
                                                    missingId = R.id.tv_account_delete_title;
                                                    if ((TextView) LayoutHelper.findRequiredView(R.id.tv_account_delete_title, dialogView) != null) {
                                                        missingId = R.id.tv_account_delete_warning_title;
                                                        if ((TextView) LayoutHelper.findRequiredView(R.id.tv_account_delete_warning_title, dialogView) != null) {
                                                            LinearLayout layout;
                                                            RewardAdCallback binding = new RewardAdCallback(layout = (LinearLayout) dialogView, cancelButton, confirmButton, sendCodeButton, codeInput, phoneText);
                                                            // When normalizePhone returns null, the raw
                                                            // pendingInput is shown, so the label always
                                                            // contains a phone.
                                                            String nationalPhone = PhoneFormatter.normalizePhone(pendingInput);
                                                            phoneText.setText(fragment.getString(R.string.account_delete_code_phone_fmt, nationalPhone == null ? pendingInput : nationalPhone));
                                                            AnimatedDialog animatedDialog = new AnimatedDialog(fragment.requireContext(), position, 28);
                                                            animatedDialog.setContentView(layout);
                                                            // Touching outside closes the dialog, and its
                                                            // dismiss listener then cancels the code countdown
                                                            // timer and clears deleteDialog.
                                                            animatedDialog.setCanceledOnTouchOutside(true);
                                                            animatedDialog.setOnDismissListener(new DialogDismissListener(fragment, 1));
                                                            cancelButton.setOnClickListener(new DialogDismissClickListener(animatedDialog, 20));
                                                            // The send-code handler receives the raw
                                                            // pendingInput, not the formatted text. The confirm
                                                            // handler receives the binding, which holds
                                                            // codeInput and the buttons, along with the
                                                            // fragment.
                                                            sendCodeButton.setOnClickListener(new ClickActionHandler(fragment, 24, pendingInput));
                                                            confirmButton.setOnClickListener(new ClickActionHandler(binding, 25, fragment));
                                                            // Stored before show, so the guard at the top of
                                                            // this branch sees a showing dialog on the next tap.
                                                            fragment.deleteDialog = animatedDialog;
                                                            animatedDialog.show();
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            missingId = viewId;
                                        }
                                    } else {
                                        missingId = viewId;
                                    }
                                } else {
                                    missingId = viewId;
                                }
                            } else {
                                missingId = viewId;
                            }
                            String resourceName = dialogView.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    } else {
                        fragment.showToast(R.string.account_delete_phone_missing);
                    }
                    return;
                }
            default:
                // Any action outside 0–7 means privacy withdrawal. Approval runs
                // AccountActionCallback kind 1, whose cleanup leads to the kind-3 toast and
                // finishAffinity.
                AppUtils.showConfirmDialog(fragment.requireContext(), R.string.withdraw_privacy_confirm_title, R.string.withdraw_privacy_confirm_message, new AccountActionCallback(fragment, 1), R.string.withdraw_privacy_confirm_action, R.string.bind_cancel, 0, null, true, null, 704);
                return;
        }
    }
}
