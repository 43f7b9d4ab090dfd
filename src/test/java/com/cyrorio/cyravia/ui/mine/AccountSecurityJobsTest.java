/*
 * Exercises password, WeChat, guest and store-limit logins and the account security screen's rows
 * by tapping through the real activities and dialogs. security() opens the screen and waits until
 * its fragment has loaded the account, account() reads that state back, and confirm() taps the
 * newest confirm dialog. Screens started for a result, set password and change phone, are built
 * from the started intent and their result is fed back to account security, so the order is tap,
 * build, finish, receive. SMS codes come from AccountJobsTest.smsCode, keyed by phone and scene.
 */
package com.cyrorio.cyravia.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.account2.CloudAccountState;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.login.LoginActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cyrorio.cyravia.ui.mine.AccountJobsTest.logIn;
import static com.cyrorio.cyravia.ui.mine.AccountJobsTest.session;
import static com.cyrorio.cyravia.ui.mine.AccountJobsTest.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Login (LI2 password, LI3 WeChat not installed, LI4 guest, LI5 store limit) and account security (AS1 avatar, AS2
 * nickname, AS3 change phone and bind, AS4 password, AS5 WeChat not installed, AS6 log out, AS7 delete account, AS8 withdraw consent).
 */
public class AccountSecurityJobsTest extends AppTest {

    /** Logs in with an SMS code and opens account security as the Mine tab's row does once its state has loaded. */
    static AccountSecurityActivity security(String phone) {
        startAfterConsent();
        // Logs in through a login screen of its own, so account security opens for a signed-in
        // user.
        logIn(open(LoginActivity.class, new Intent()), phone);
        return security();
    }

    static AccountSecurityActivity security() {
        AccountSecurityActivity activity = open(AccountSecurityActivity.class, new Intent());
        // The screen counts as ready when its fragment's pendingTask and pendingInput are both
        // set; rows are tapped only after that.
        await("account state", () -> fragment(activity).pendingTask != null && fragment(activity).pendingInput != null);
        pause();
        return activity;
    }

    static AccountSecurityFragment fragment(AccountSecurityActivity activity) {
        // Searches all fragments rather than taking the first, and fails with an AssertionError
        // when none is an AccountSecurityFragment.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountSecurityFragment) {
                return (AccountSecurityFragment) f;
            }
        }
        throw new AssertionError("no account security fragment");
    }

    static CloudAccountState account(AccountSecurityActivity activity) {
        // Reads the current value of the security view model's user flow, so each call sees the
        // latest account, such as a new nickname or avatar.
        return (CloudAccountState) fragment(activity).getSecurityViewModel().userFlow.a.getValue();
    }

    /** Taps the positive button of the confirm dialog on screen. */
    static void confirm() {
        // Takes whichever dialog was shown last, so it must be called right after the step that
        // opened the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_positive).performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** AS4 on the set-password screen that {@code from} started for its result; hands the result back. */
    static void setPassword(AccountSecurityActivity from, String phone, String password) {
        // Requires that from's last action started an activity for result, so the row tap must
        // come before this call.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(from).getNextStartedActivityForResult();
        assertEquals(SetPasswordActivity.class.getName(), started.intent.getComponent().getClassName());
        // Robolectric does not launch started activities, so the set-password screen is built from
        // the started intent with its extras.
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, started.intent).setup().get();
        idle();
        set.findViewById(R.id.btn_send_set_code).performClick();
        // The SET_PASSWORD scene keeps this code apart from login codes for the same phone in the
        // log.
        await("sms code", () -> smsCode(phone, "SET_PASSWORD") != null);
        type(set, R.id.et_set_code, smsCode(phone, "SET_PASSWORD"));
        type(set, R.id.et_new_password, password);
        type(set, R.id.et_confirm_password, password);
        pause();
        set.findViewById(R.id.btn_save_password).performClick();
        // The screen finishing is taken as the sign that the save went through.
        await("password saved", set::isFinishing);
        // Hands the set screen's result code back to account security, as the system would deliver
        // it on a device.
        Shadows.shadowOf(from).receiveResult(started.intent, Shadows.shadowOf(set).getResultCode(), null);
        // The password counts as set only when the refreshed account state says so.
        await("password set", () -> account(from).passwordSet);
        pause();
    }

    /** AS4 from account security's password row, for the account signed in with that phone. */
    public static void setPassword(String phone, String password) {
        // Opens a fresh account security screen for whoever is signed in, so phone must be that
        // account's, or the code lookup below waits for a line that never comes.
        AccountSecurityActivity sec = security();
        sec.findViewById(R.id.row_account_password).performClick();
        setPassword(sec, phone, password);
    }

    @Test
    public void setPasswordLogOutAndLogInWithThePassword() {
        AccountSecurityActivity sec = security("13800001102");
        sec.findViewById(R.id.row_account_password).performClick();
        setPassword(sec, "13800001102", "abc12345");
        sec.findViewById(R.id.btn_logout_account).performClick();
        // The log out button opens a confirm dialog, which confirm() then accepts.
        idle();
        confirm();
        await("logged out", () -> !session().isLoggedIn());
        LoginActivity login = open(LoginActivity.class, new Intent());
        // Logging back in on the password tab proves the password set above was stored for this
        // phone.
        login.findViewById(R.id.tab_login_password).performClick();
        idle();
        type(login, R.id.et_phone, "13800001102");
        type(login, R.id.et_password, "abc12345");
        ((android.widget.CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
        pause();
        login.findViewById(R.id.btn_login).performClick();
        await("password login", () -> session().isLoggedIn());
    }

    @Test
    public void wechatLoginWithoutWechatSaysSo() {
        startAfterConsent();
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((android.widget.CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
        // Robolectric's device has no WeChat installed, so the tap ends in the not-installed
        // toast.
        login.findViewById(R.id.btn_login_wechat).performClick();
        idle();
        assertEquals(app().getString(R.string.account_wechat_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void continueAsGuestStartsAnAnonymousSession() {
        startAfterConsent();
        LoginActivity login = open(LoginActivity.class, new Intent());
        login.findViewById(R.id.btn_guest).performClick();
        await("guest session", () -> session().hasAccessToken());
        // A guest has a token yet does not count as logged in, and the login screen closes
        // afterwards.
        assertFalse(session().isLoggedIn());
        await("login closed", login::isFinishing);
    }

    static void continueAsGuest() {
        open(LoginActivity.class, new Intent()).findViewById(R.id.btn_guest).performClick();
        // Waits for a current store as well as a token, because the store-limit test reads the
        // store id right after this.
        await("guest session and store", () -> session().hasAccessToken() && session().getCurrentStoreId() != null);
    }

    /** LI1 on a new login screen, after log out and a guest start; returns the code, which must differ from the last one. */
    static String guestThenLogIn(String phone, String lastCode) {
        // Clears the session so each round starts signed out, as after a log out.
        session().clearSession();
        continueAsGuest();
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.btn_send_code).performClick();
        // smsCode returns the newest LOGIN code for the phone, so comparing with lastCode keeps
        // the wait from accepting the previous round's code, which would match at once.
        await("a new sms code", () -> smsCode(phone, "LOGIN") != null && !smsCode(phone, "LOGIN").equals(lastCode));
        String code = smsCode(phone, "LOGIN");
        type(login, R.id.et_code, code);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
        pause();
        // Returns without waiting for the login, because in the store-limit case it completes only
        // after the dialog is confirmed.
        login.findViewById(R.id.btn_login).performClick();
        return code;
    }

    @Test
    public void storeLimitAtLoginDiscardsTheGuestStore() {
        startAfterConsent();
        // The free plan's two stores: each a guest's, merged into the account at a login.
        String code = null;
        // Two rounds, each merging a new guest store into the account; code carries each round's
        // code into the next.
        for (int i = 0; i < 2; i++) {
            code = guestThenLogIn("13800001109", code);
            await("logged in", () -> session().isLoggedIn());
        }
        guestThenLogIn("13800001109", code);
        // Read while the dialog is pending; assigning to long unboxes the id, which
        // continueAsGuest made sure is set.
        long guestStore = session().getCurrentStoreId();
        await("store limit dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && MineJobsTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app().getString(R.string.login_store_limit_title)));
        // The login stays pending until the store-limit dialog is answered.
        assertFalse(session().isLoggedIn());
        confirm();
        await("logged in", () -> session().isLoggedIn());
        // After confirming, the session's store differs from the guest's, so the guest store was
        // not kept.
        assertTrue(session().getCurrentStoreId() != guestStore);
    }

    @Test
    public void avatarFromTheGalleryIsUploaded() throws Exception {
        AccountSecurityActivity sec = security("13800001101");
        sec.findViewById(R.id.row_account_avatar).performClick();
        idle();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.list_container)).getChildAt(1).performClick();
        idle();
        // Supplies a PNG as the gallery's result for the screen to upload.
        com.cyrorio.cyravia.ui.common.SharedUiJobsTest.pickPng(sec);
        await("avatar on the profile", () -> account(sec).avatar != null && !account(sec).avatar.isEmpty());
    }

    @Test
    public void renameNickname() {
        AccountSecurityActivity sec = security("13800001103");
        sec.findViewById(R.id.row_account_nickname).performClick();
        idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_user_name)).setText("小仓");
        pause();
        rename.findViewById(R.id.btn_user_rename_confirm).performClick();
        // Checks the account state first, then the name the screen shows.
        await("new nickname", () -> "小仓".equals(account(sec).nickname));
        await("shown", () -> "小仓".equals(((TextView) sec.findViewById(R.id.tv_account_name)).getText().toString()));
    }

    @Test
    public void changePhoneAfterSettingAPassword() {
        AccountSecurityActivity sec = security("13800001104");
        // No password yet: the phone row asks for one first.
        sec.findViewById(R.id.row_account_phone).performClick();
        // setPassword asserts that this first tap started the set-password screen.
        setPassword(sec, "13800001104", "abc12345");
        sec.findViewById(R.id.row_account_phone).performClick();
        // The second tap, with a password now set, starts change phone in CHANGE mode.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(sec).getNextStartedActivityForResult();
        assertEquals("CHANGE", started.intent.getStringExtra("change_phone_mode"));
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, started.intent).setup().get();
        idle();
        type(change, R.id.et_new_phone, "13800001144");
        change.findViewById(R.id.btn_send_new_code).performClick();
        // The code goes to the new phone, under the CHANGE_PHONE scene.
        await("sms code", () -> smsCode("13800001144", "CHANGE_PHONE") != null);
        type(change, R.id.et_new_code, smsCode("13800001144", "CHANGE_PHONE"));
        // Change mode also needs the current password, the one set above.
        type(change, R.id.et_current_password, "abc12345");
        pause();
        change.findViewById(R.id.btn_confirm_change_phone).performClick();
        await("changed", change::isFinishing);
        // Feeds the change screen's result back to account security before the new phone is
        // checked.
        Shadows.shadowOf(sec).receiveResult(started.intent, Shadows.shadowOf(change).getResultCode(), null);
        await("new phone", () -> "13800001144".equals(account(sec).phone));
    }

    @Test
    public void wechatBindWithoutWechatSaysSo() {
        AccountSecurityActivity sec = security("13800001105");
        pause();
        sec.findViewById(R.id.row_account_wechat).performClick();
        // showedToast matches any toast shown so far, not only the latest.
        await("the not-installed toast", () -> ShadowToast.showedToast(app().getString(R.string.account_wechat_not_installed)));
    }

    @Test
    public void deleteAccountWithTheSmsCode() {
        AccountSecurityActivity sec = security("13800001107");
        sec.findViewById(R.id.row_account_delete).performClick();
        idle();
        Dialog delete = ShadowDialog.getLatestDialog();
        // The dialog's own send button requests a code under the DELETE_ACCOUNT scene.
        delete.findViewById(R.id.btn_account_delete_send_code).performClick();
        await("sms code", () -> smsCode("13800001107", "DELETE_ACCOUNT") != null);
        ((EditText) delete.findViewById(R.id.et_account_delete_code)).setText(smsCode("13800001107", "DELETE_ACCOUNT"));
        // The confirm button is tapped only once it reports enabled.
        await("confirm enabled", () -> delete.findViewById(R.id.btn_account_delete_confirm).isEnabled());
        pause();
        delete.findViewById(R.id.btn_account_delete_confirm).performClick();
        // A successful deletion signs the session out.
        await("logged out", () -> !session().isLoggedIn());
    }

    @Test
    public void accountIdIsShown() {
        AccountSecurityActivity sec = security("13800001110");
        // The screen shows the user id plus 10000000 as text: user id 42 is shown as "10000042".
        String id = String.valueOf(session().getUserId() + 10000000L);
        await("the account id", () -> id.equals(((TextView) sec.findViewById(R.id.tv_account_id)).getText().toString()));
    }

    @Test
    public void deleteAccountWithAWrongCodeSaysSo() {
        AccountSecurityActivity sec = security("13800001111");
        sec.findViewById(R.id.row_account_delete).performClick();
        idle();
        Dialog delete = ShadowDialog.getLatestDialog();
        delete.findViewById(R.id.btn_account_delete_send_code).performClick();
        await("sms code", () -> smsCode("13800001111", "DELETE_ACCOUNT") != null);
        // Picks a code that differs from the real one: "000000", or "111111" when the real code is
        // "000000".
        String wrong = "000000".equals(smsCode("13800001111", "DELETE_ACCOUNT")) ? "111111" : "000000";
        ((EditText) delete.findViewById(R.id.et_account_delete_code)).setText(wrong);
        await("confirm enabled", () -> delete.findViewById(R.id.btn_account_delete_confirm).isEnabled());
        pause();
        delete.findViewById(R.id.btn_account_delete_confirm).performClick();
        await("the code-invalid toast", () -> ShadowToast.showedToast(app().getString(R.string.account_delete_code_invalid)));
        // A rejected code leaves the account signed in.
        assertTrue(session().isLoggedIn());
    }

    @Test
    public void withdrawConsentLogsOutAndCloses() {
        AccountSecurityActivity sec = security("13800001108");
        sec.findViewById(R.id.row_withdraw_privacy).performClick();
        idle();
        confirm();
        // Withdrawing closes the screen, shows a toast, signs out and removes privacy_agreed from
        // the "settings" preferences.
        await("closed", sec::isFinishing);
        await("the withdrawn toast", () -> ShadowToast.showedToast(app().getString(R.string.withdraw_privacy_done)));
        assertFalse(session().isLoggedIn());
        assertFalse(app().getSharedPreferences("settings", 0).contains("privacy_agreed"));
    }

    /** AS3's bind mode, which the phone row opens for an account without a phone (WeChat-only, not made here): a guest's. */
    @Test
    public void bindPhoneWithTheSmsCode() {
        startAfterConsent();
        continueAsGuest();
        // Opens change phone directly in BIND mode for a guest session, rather than through the
        // phone row.
        ChangePhoneActivity bind = open(ChangePhoneActivity.class, new Intent().putExtra("change_phone_mode", "BIND"));
        type(bind, R.id.et_new_phone, "13800000005");
        bind.findViewById(R.id.btn_send_new_code).performClick();
        await("sms code", () -> smsCode("13800000005", "BIND_PHONE") != null);
        // Bind mode confirms with the code alone, with no current password to type.
        type(bind, R.id.et_new_code, smsCode("13800000005", "BIND_PHONE"));
        pause();
        bind.findViewById(R.id.btn_confirm_change_phone).performClick();
        await("bound", bind::isFinishing);
        assertTrue(ShadowToast.showedToast(app().getString(R.string.change_phone_success_bind)));
        // The session now reports a bound phone.
        assertTrue(session().isPhoneBound());
    }
}
