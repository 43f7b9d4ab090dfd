/*
 * Routes each value collected for the account-security fragment to one of four UI updates, chosen
 * by the kind fixed at construction. Kind 0 takes an account state, stores a derived
 * AccountSecurityState and the raw phone on the fragment, and then repaints the nickname, user ID,
 * avatar, phone, WeChat, password and footer areas. Kind 1 fades and disables the avatar row while
 * an upload runs. Kind 2 turns a MineEvent into an optional toast, followed by a dialog dismissal
 * or an activity finish. Any other kind handles account-deletion events. a returns a reference
 * that names the matching fragment method, and equals and hashCode are decided entirely by that
 * returned object.
 */
package app.account;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.account2.CloudAccountState;
import app.hilt.util.StockDialogs;
import app.media.AnimatedDialog;
import binding2.AccountSecurityBinding;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment;
import errors.IllegalPresetException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import util.PhoneFormat;

/**
 * AccountSecurityFragment 的 Flow 收集器。
 * 用 kind 区分转发到 render / renderAvatarUploading / onEvent / onDeleteEvent。
 */
public final class AccountSecurityHandler implements K5.h_2, y5.g_2 {

    /**
     * Selects the branch in b and the method named by a: 0 expects an account state, 1 a Boolean
     * upload flag, 2 a MineEvent, and any other value (negative included) an account-deletion
     * event.
     */
    public final int kind;
    /**
     * Fragment whose binding, dialogs, countdown timer and pending fields the handler reads and
     * writes; kinds 0 and 1 need its binding to be non-null.
     */
    public final AccountSecurityFragment fragment;

    public AccountSecurityHandler(AccountSecurityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Casts the collected value to the type its kind expects, updates the fragment and always
     * returns Unit; a value of another type fails the cast with ClassCastException.
     */
    @Override
    public Object b(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = Unit.INSTANCE;
        AccountSecurityFragment f = fragment;
        switch (kind) {
            case 0: {
                CloudAccountState account = (CloudAccountState) value;
                Intrinsics.checkNotNullParameter(account, "account");
                String rawPhone = account.phone;
                boolean phoneBound = account.phoneBound;
                // A WeChat-only account counts as logged in, but it gets phoneLocked = true
                // because its phone is not bound.
                boolean loggedIn = account.authenticated || account.phoneBound || account.wechatBound;
                boolean active = account.active;
                boolean phoneLocked = loggedIn && !phoneBound;

                boolean wechatBound = account.wechatBound;
                boolean passwordSet = account.passwordSet;
                // A null result here later makes the phone row show the unbound label instead of a
                // number.
                String phoneDisplay = PhoneFormat.formatPhone(rawPhone);
                String wechatNickname = account.wechatNickname;
                // A nickname for which G5.e.l0 returns true is stored as null, so the WeChat row
                // falls back to the unlinked label.
                if (wechatNickname != null && G5.e.l0(wechatNickname)) {
                    wechatNickname = null;
                }
                // Written before any binding check, so the fragment keeps the latest state and raw
                // phone even if a later not-null check throws because the view is gone.
                fragment.pendingTask = new AccountSecurityState(active, loggedIn, phoneLocked, phoneBound, wechatBound, passwordSet, phoneDisplay, wechatNickname);
                fragment.pendingInput = rawPhone;

                // 昵称 + 用户 ID
                AccountSecurityBinding binding = fragment.binding;
                // The binding is re-read and checked before each use, so a binding that becomes
                // null fails with NullPointerException at that point.
                Intrinsics.checkNotNull(binding);
                TextView nicknameText = binding.nicknameView;
                String nickname = account.nickname;
                // The placeholder string is used both when the nickname is null and when G5.e.l0
                // returns true for it.
                if (nickname != null) {
                    String nonBlank = G5.e.l0(nickname) ? null : nickname;
                    String rawNickname = nonBlank != null ? nonBlank : fragment.getString(R.string.user_name_placeholder);
                    Intrinsics.checkNotNullExpressionValue(rawNickname, "getString(...)");
                    nicknameText.setText(rawNickname);
                } else {
                    String placeholder = fragment.getString(R.string.user_name_placeholder);
                    Intrinsics.checkNotNullExpressionValue(placeholder, "getString(...)");
                    nicknameText.setText(placeholder);
                }
                AccountSecurityBinding binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);
                TextView userIdText = binding1.userIdView;
                String userId;
                // The ID comes from the view model, not from the account state, and shows "--"
                // while that value is null.
                Number number = (Number) fragment.getSecurityViewModel().userId.getValue();
                if (number != null) {
                    long l = number.longValue();
                    // 0 ~ 89999999 的 ID 加 10000000 后显示，其余原样显示
                    String idText = String.valueOf(0L <= l && l < 90000000L ? l + 10000000L : l);
                    userId = (idText != null) ? idText : "--";
                } else {
                    userId = "--";
                }
                userIdText.setText(userId);

                AccountSecurityBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                // The avatar is reloaded from account.avatar on every collected state.
                StockDialogs.loadAvatar(binding3.avatarView, account.avatar, 28.0F);

                // 手机号
                AccountSecurityBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                TextView phoneText = binding4.phoneView;
                // A null formatted phone shows the unbound label.
                if (phoneDisplay == null) {
                    String unbound = fragment.getString(R.string.account_state_unbound);
                    Intrinsics.checkNotNullExpressionValue(unbound, "getString(...)");
                    phoneText.setText(unbound);
                } else {
                    phoneText.setText(phoneDisplay);
                }
                AccountSecurityBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                TextView phoneColorText = binding5.phoneView;
                // Secondary color when bound and disabled color when not, decided by phoneBound
                // rather than by whether a display string exists.
                phoneColorText.setTextColor(fragment.getThemeColor(phoneBound ? R.color.mine_text_secondary : R.color.account_text_disabled));
                AccountSecurityBinding binding6 = fragment.binding;
                Intrinsics.checkNotNull(binding6);
                TextView phoneActionText = binding6.phoneAction;
                phoneActionText.setText(phoneBound ? R.string.account_action_change : R.string.account_action_bind);

                // Bound shows an outlined pill with brand text, and unbound a filled pill with
                // on_brand text; both branches set background and color so neither keeps the look
                // of the previous state.
                if (phoneBound) {
                    AccountSecurityBinding accountSec = fragment.binding;
                    Intrinsics.checkNotNull(accountSec);
                    accountSec.phoneAction.setBackgroundResource(R.drawable.bg_pill_brand_outline);
                    AccountSecurityBinding accountSec2 = fragment.binding;
                    Intrinsics.checkNotNull(accountSec2);
                    accountSec2.phoneAction.setTextColor(fragment.getThemeColor(R.color.brand));
                } else {
                    AccountSecurityBinding accountSec = fragment.binding;
                    Intrinsics.checkNotNull(accountSec);
                    accountSec.phoneAction.setBackgroundResource(R.drawable.bg_pill_brand_filled);
                    AccountSecurityBinding accountSec2 = fragment.binding;
                    Intrinsics.checkNotNull(accountSec2);
                    accountSec2.phoneAction.setTextColor(fragment.getThemeColor(R.color.on_brand));
                }
                AccountSecurityBinding accountSec3 = fragment.binding;
                Intrinsics.checkNotNull(accountSec3);
                LinearLayout phoneRow = (LinearLayout) accountSec3.phoneRow;
                // The row is enabled, clickable and fully opaque only for an active account; when
                // inactive it is faded to 0.4 regardless of binding.
                phoneRow.setEnabled(active);
                phoneRow.setClickable(active);
                phoneRow.setAlpha(active ? 1.0F : 0.4F);

                // 微信行：已绑显示"解绑"，未绑显示"绑定"；按钮始终为 outline brand
                AccountSecurityBinding accountSec4 = fragment.binding;
                Intrinsics.checkNotNull(accountSec4);
                TextView wechatView = accountSec4.wechatView;
                // Shows the unlinked label whenever the nickname is null, which includes one
                // cleared above, even if wechatBound is true; the text color still follows
                // wechatBound.
                String wechatText = wechatNickname;
                if (wechatNickname == null) {
                    wechatText = fragment.getString(R.string.account_state_unlinked);
                    Intrinsics.checkNotNullExpressionValue(wechatText, "getString(...)");
                }
                wechatView.setText(wechatText);
                AccountSecurityBinding accountSec5 = fragment.binding;
                Intrinsics.checkNotNull(accountSec5);
                accountSec5.wechatView.setTextColor(fragment.getThemeColor(wechatBound ? R.color.mine_text_secondary : R.color.account_text_disabled));
                AccountSecurityBinding accountSec6 = fragment.binding;
                Intrinsics.checkNotNull(accountSec6);
                accountSec6.wechatAction.setText(wechatBound ? R.string.account_action_unbind : R.string.account_action_bind);
                AccountSecurityBinding accountSec7 = fragment.binding;
                Intrinsics.checkNotNull(accountSec7);
                accountSec7.wechatAction.setBackgroundResource(R.drawable.bg_pill_brand_outline);
                AccountSecurityBinding accountSec8 = fragment.binding;
                Intrinsics.checkNotNull(accountSec8);
                accountSec8.wechatAction.setTextColor(fragment.getThemeColor(R.color.brand));

                // 密码区：三种状态。
                // 未设显示"设置"、已设显示"修改"；未绑手机时提示需先绑定，按钮置灰。
                PasswordStatus passwordStatus = !phoneBound ? PasswordStatus.LOCKED_NEED_PHONE
                        : (!passwordSet ? PasswordStatus.UNSET : PasswordStatus.SET);

                // Worked cases: phoneBound false gives LOCKED_NEED_PHONE whatever passwordSet is;
                // bound and unset gives UNSET; bound and set gives SET. The locked case greys
                // label and status and fades the action to 0.4 but still labels it "set".
                switch (passwordStatus) {
                    case LOCKED_NEED_PHONE: {
                        AccountSecurityBinding accountSec9 = fragment.binding;
                        Intrinsics.checkNotNull(accountSec9);
                        accountSec9.passwordStatusView.setText(R.string.account_password_need_phone);
                        AccountSecurityBinding accountSec10 = fragment.binding;
                        Intrinsics.checkNotNull(accountSec10);
                        accountSec10.passwordStatusView.setTextColor(fragment.getThemeColor(R.color.account_text_disabled));
                        AccountSecurityBinding accountSec11 = fragment.binding;
                        Intrinsics.checkNotNull(accountSec11);
                        accountSec11.passwordLabelView.setTextColor(fragment.getThemeColor(R.color.account_text_disabled));
                        AccountSecurityBinding accountSec12 = fragment.binding;
                        Intrinsics.checkNotNull(accountSec12);
                        accountSec12.passwordAction.setText(R.string.account_action_set);
                        AccountSecurityBinding accountSec13 = fragment.binding;
                        Intrinsics.checkNotNull(accountSec13);
                        accountSec13.passwordAction.setAlpha(0.4F);
                        break;
                    }
                    case UNSET: {
                        AccountSecurityBinding accountSec14 = fragment.binding;
                        Intrinsics.checkNotNull(accountSec14);
                        accountSec14.passwordStatusView.setText(R.string.account_password_unset);
                        AccountSecurityBinding accountSec15 = fragment.binding;
                        Intrinsics.checkNotNull(accountSec15);
                        accountSec15.passwordStatusView.setTextColor(fragment.getThemeColor(R.color.mine_text_secondary));
                        AccountSecurityBinding accountSec16 = fragment.binding;
                        Intrinsics.checkNotNull(accountSec16);
                        accountSec16.passwordLabelView.setTextColor(fragment.getThemeColor(R.color.mine_text_primary));
                        AccountSecurityBinding accountSec17 = fragment.binding;
                        Intrinsics.checkNotNull(accountSec17);
                        accountSec17.passwordAction.setText(R.string.account_action_set);
                        AccountSecurityBinding accountSec18 = fragment.binding;
                        Intrinsics.checkNotNull(accountSec18);
                        accountSec18.passwordAction.setAlpha(1.0F);
                        break;
                    }
                    case SET: {
                        AccountSecurityBinding accountSec19 = fragment.binding;
                        Intrinsics.checkNotNull(accountSec19);
                        accountSec19.passwordStatusView.setText(R.string.account_password_set);
                        AccountSecurityBinding accountSec20 = fragment.binding;
                        Intrinsics.checkNotNull(accountSec20);
                        accountSec20.passwordStatusView.setTextColor(fragment.getThemeColor(R.color.mine_text_secondary));
                        AccountSecurityBinding accountSec21 = fragment.binding;
                        Intrinsics.checkNotNull(accountSec21);
                        accountSec21.passwordLabelView.setTextColor(fragment.getThemeColor(R.color.mine_text_primary));
                        AccountSecurityBinding accountSec22 = fragment.binding;
                        Intrinsics.checkNotNull(accountSec22);
                        accountSec22.passwordAction.setText(R.string.account_action_modify);
                        AccountSecurityBinding accountSec23 = fragment.binding;
                        Intrinsics.checkNotNull(accountSec23);
                        accountSec23.passwordAction.setAlpha(1.0F);
                        break;
                    }
                    default:
                        // Any status other than the three handled cases throws
                        // IllegalPresetException.
                        throw new IllegalPresetException();
                }
                // 密码按钮始终为 outline brand
                AccountSecurityBinding accountSec24 = fragment.binding;
                Intrinsics.checkNotNull(accountSec24);
                accountSec24.passwordAction.setBackgroundResource(R.drawable.bg_pill_brand_outline);
                AccountSecurityBinding accountSec25 = fragment.binding;
                Intrinsics.checkNotNull(accountSec25);
                accountSec25.passwordAction.setTextColor(fragment.getThemeColor(R.color.brand));
                AccountSecurityBinding accountSec26 = fragment.binding;
                Intrinsics.checkNotNull(accountSec26);
                LinearLayout linearLayout = (LinearLayout) accountSec26.passwordRow;
                // 未绑手机或账号不可用时整行禁用
                PasswordStatus passwordStatus2 = !phoneBound ? PasswordStatus.LOCKED_NEED_PHONE
                        : (!passwordSet ? PasswordStatus.UNSET : PasswordStatus.SET);
                // Worked cases: active with phone unbound gives false; inactive with password set
                // also gives false; only active with phone bound gives true and full opacity.
                boolean passwordClickable = passwordStatus2 != PasswordStatus.LOCKED_NEED_PHONE && active;
                linearLayout.setEnabled(passwordClickable);
                linearLayout.setClickable(passwordClickable);
                linearLayout.setAlpha(passwordClickable ? 1.0F : 0.4F);

                // 底部提示
                AccountSecurityBinding accountSec27 = fragment.binding;
                Intrinsics.checkNotNull(accountSec27);
                TextView hintView = accountSec27.hintView;
                // Need-phone hint when the phone is unbound, otherwise the phone-only-change hint.
                hintView.setText(!phoneBound ? R.string.account_hint_need_phone : R.string.account_hint_phone_only_change);

                AccountSecurityBinding accountSec28 = fragment.binding;
                Intrinsics.checkNotNull(accountSec28);
                // 0 is View.VISIBLE and 8 is View.GONE: the top tip, bottom tip and footer show
                // only for an account that is both active and logged in.
                accountSec28.topTip.setVisibility(active && loggedIn ? 0 : 8);
                AccountSecurityBinding accountSec29 = fragment.binding;
                Intrinsics.checkNotNull(accountSec29);
                accountSec29.bottomTip.setVisibility(active && loggedIn ? 0 : 8);
                AccountSecurityBinding accountSec30 = fragment.binding;
                Intrinsics.checkNotNull(accountSec30);
                ((LinearLayout) accountSec30.footerLayout).setVisibility(active && loggedIn ? 0 : 8);
                return unit;
            }
            case 1: {
                // True fades the avatar row to 0.4 and disables it; false restores full opacity
                // and enables it again.
                boolean uploading = ((Boolean) value).booleanValue();
                AccountSecurityBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                LinearLayout linearLayout = (LinearLayout) binding2.avatarRow;
                linearLayout.setAlpha(uploading ? 0.4F : 1.0F);
                AccountSecurityBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                ((LinearLayout) binding3.avatarRow).setEnabled(!uploading);
                return unit;
            }
            case 2: {
                // Each known event maps to a string resource; Silent and RenameDone map to null
                // and show no toast, and any other event throws IllegalPresetException.
                MineEvent event = (MineEvent) value;
                String toast;
                if (Intrinsics.areEqual(event, CodeSent.INSTANCE)) {
                    toast = f.getString(R.string.bind_code_sent);
                } else if (Intrinsics.areEqual(event, BindSuccess.INSTANCE)) {
                    toast = f.getString(R.string.bind_success);
                } else if (Intrinsics.areEqual(event, BindMergeDenied.INSTANCE)) {
                    toast = f.getString(R.string.bind_merge_denied);
                } else if (Intrinsics.areEqual(event, BindCodeInvalid.INSTANCE)) {
                    toast = f.getString(R.string.bind_code_invalid);
                } else if (Intrinsics.areEqual(event, TooFrequent.INSTANCE)) {
                    toast = f.getString(R.string.bind_too_frequent);
                } else if (Intrinsics.areEqual(event, NetworkOffline.INSTANCE) || Intrinsics.areEqual(event, NetworkTimeout.INSTANCE)) {
                    toast = f.getString(R.string.bind_network_error);
                } else if (Intrinsics.areEqual(event, BindFailed.INSTANCE) || Intrinsics.areEqual(event, BindRejected.INSTANCE)) {
                    toast = f.getString(R.string.bind_failed);
                } else if (Intrinsics.areEqual(event, Silent.INSTANCE)) {
                    toast = null;
                } else if (Intrinsics.areEqual(event, AvatarUpdated.INSTANCE)) {
                    toast = f.getString(R.string.account_avatar_updated);
                } else if (Intrinsics.areEqual(event, RenameSuccess.INSTANCE)) {
                    toast = f.getString(R.string.user_rename_success);
                } else if (Intrinsics.areEqual(event, RenameDone.INSTANCE)) {
                    toast = null;
                } else if (Intrinsics.areEqual(event, RenameEmpty.INSTANCE)) {
                    toast = f.getString(R.string.user_rename_empty);
                } else if (Intrinsics.areEqual(event, RenameTooLong.INSTANCE)) {
                    toast = f.getString(R.string.user_rename_too_long);
                } else if (Intrinsics.areEqual(event, RenameFailed.INSTANCE)) {
                    toast = f.getString(R.string.user_rename_failed);
                } else if (Intrinsics.areEqual(event, LogoutSuccess.INSTANCE)) {
                    toast = f.getString(R.string.logout_success);
                } else if (Intrinsics.areEqual(event, LogoutOffline.INSTANCE)) {
                    toast = f.getString(R.string.logout_offline);
                } else if (Intrinsics.areEqual(event, LogoutFailed.INSTANCE)) {
                    toast = f.getString(R.string.logout_failed);
                } else if (Intrinsics.areEqual(event, LogoutBlockedPending.INSTANCE)) {
                    toast = f.getString(R.string.logout_blocked_pending);
                } else if (Intrinsics.areEqual(event, LogoutBlockedStocktake.INSTANCE)) {
                    toast = f.getString(R.string.logout_blocked_stocktake);
                } else if (Intrinsics.areEqual(event, WechatBound.INSTANCE)) {
                    toast = f.getString(R.string.account_wechat_bound);
                } else if (Intrinsics.areEqual(event, WechatUnbound.INSTANCE)) {
                    toast = f.getString(R.string.account_wechat_unbound);
                } else if (Intrinsics.areEqual(event, WechatAlreadyBound.INSTANCE)) {
                    toast = f.getString(R.string.login_wechat_already_bound);
                } else if (Intrinsics.areEqual(event, WechatUnbindBlocked.INSTANCE)) {
                    toast = f.getString(R.string.account_wechat_unbind_blocked);
                } else if (Intrinsics.areEqual(event, WechatFailed.INSTANCE)) {
                    toast = f.getString(R.string.account_wechat_failed);
                } else {
                    throw new IllegalPresetException();
                }

                // The toast is shown before the dismissal or finish below; requireContext throws
                // IllegalStateException if the fragment is no longer attached.
                if (toast != null) {
                    Toast.makeText(this.fragment.requireContext(), (CharSequence) toast, Toast.LENGTH_SHORT).show();
                }

                // Both rename events dismiss f.dialog when it is non-null; RenameSuccess also
                // showed a toast above, while RenameDone closes the dialog silently.
                if (Intrinsics.areEqual(event, RenameSuccess.INSTANCE) || Intrinsics.areEqual(event, RenameDone.INSTANCE)) {
                    AnimatedDialog dialog2 = f.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                } else if (Intrinsics.areEqual(event, LogoutSuccess.INSTANCE) || Intrinsics.areEqual(event, LogoutOffline.INSTANCE)) {
                    Activity activity = f.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return unit;
            }
            default: {
                // Account-deletion events: every failure case shows a toast and then calls
                // f.enableDeleteConfirm, while DeleteCodeSent and DeleteSuccess do not call it.
                AccountDeleteEvent event = (AccountDeleteEvent) value;
                if (Intrinsics.areEqual(event, DeleteCodeSent.INSTANCE)) {
                    f.showToast(R.string.account_delete_code_sent);
                    // Any running countdown is cancelled first, so two timers never drive the same
                    // send-code button.
                    CountDownTimer countDownTimer = f.countDownTimer;
                    if (countDownTimer != null) countDownTimer.cancel();
                    Dialog dialog = f.deleteDialog;
                    // Without a delete dialog or a send-code button, the old timer is still
                    // cancelled but no new one starts.
                    if (dialog != null) {
                        TextView textView = (TextView) dialog.findViewById(R.id.btn_account_delete_send_code);
                        if (textView != null) {
                            textView.setEnabled(false);
                            // The started timer is stored on the fragment so that the next
                            // DeleteCodeSent can cancel it.
                            f.countDownTimer = new AccountDeleteCodeTimer(textView, f).start();
                        }
                    }
                } else if (Intrinsics.areEqual(event, DeleteCodeFailed.INSTANCE)) {
                    f.showToast(R.string.account_delete_code_failed);
                    f.enableDeleteConfirm();
                } else if (Intrinsics.areEqual(event, DeleteTooFrequent.INSTANCE)) {
                    f.showToast(R.string.account_delete_too_frequent);
                    f.enableDeleteConfirm();
                } else if (Intrinsics.areEqual(event, DeleteCodeEmpty.INSTANCE)) {
                    f.showToast(R.string.account_delete_code_empty);
                    f.enableDeleteConfirm();
                } else if (Intrinsics.areEqual(event, DeleteCodeInvalid.INSTANCE)) {
                    f.showToast(R.string.account_delete_code_invalid);
                    f.enableDeleteConfirm();
                } else if (Intrinsics.areEqual(event, DeleteSuccess.INSTANCE)) {
                    // Success dismisses the delete dialog, shows a toast and then finishes the
                    // activity, in that order.
                    AnimatedDialog animatedDialog = f.deleteDialog;
                    if (animatedDialog != null) animatedDialog.dismiss();
                    f.showToast(R.string.account_delete_success);
                    Activity activity = f.getActivity();
                    if (activity != null) activity.finish();
                } else if (Intrinsics.areEqual(event, DeleteFailed.INSTANCE)) {
                    f.showToast(R.string.account_delete_failed);
                    f.enableDeleteConfirm();
                } else if (Intrinsics.areEqual(event, DeleteNetworkError.INSTANCE)) {
                    f.showToast(R.string.account_delete_network_error);
                    f.enableDeleteConfirm();
                } else {
                    // Any other deletion event throws IllegalPresetException.
                    throw new IllegalPresetException();
                }
                return unit;
            }
        }
    }

    /**
     * Builds a new reference on each call that names the fragment method and JVM signature for the
     * current kind; any kind other than 0, 1 or 2 names onDeleteEvent.
     */
    @Override
    public kotlin.Function a() {
        switch (kind) {
            case 0: return new y5.a_2(fragment, AccountSecurityFragment.class, "render", "render(Lcom/cyrorio/cyravia/data/repository/CloudAccountState;)V");
            case 1: return new y5.a_2(fragment, AccountSecurityFragment.class, "renderAvatarUploading", "renderAvatarUploading(Z)V");
            case 2: return new y5.a_2(fragment, AccountSecurityFragment.class, "onEvent", "onEvent(Lcom/cyrorio/cyravia/ui/mine/MineEvent;)V");
            default: return new y5.a_2(fragment, AccountSecurityFragment.class, "onDeleteEvent", "onDeleteEvent(Lcom/cyrorio/cyravia/ui/mine/AccountDeleteViewModel$Event;)V");
        }
    }

    /**
     * An object that does not implement both interfaces is never equal; otherwise equality is
     * whatever the two objects returned by a() decide.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof K5.h_2) || !(o instanceof y5.g_2)) return false;
        return a().equals(((y5.g_2) o).a());
    }

    @Override
    public int hashCode() {
        // Derived from the same a() result as equals, so equal handlers share a hash code.
        return a().hashCode();
    }
}
