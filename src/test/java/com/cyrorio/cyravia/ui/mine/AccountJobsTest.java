/*
 * Drives the Mine tab's account rows and SMS-code login through the real screens, and provides
 * login helpers that other test classes reuse. smsCode reads one-time codes from the backend's log
 * file, logIn types them into the login form, and logInAs covers both login modes and waits until
 * the signed-in user differs from the one before. Every helper reads the session through
 * session(), so assertions check the state the screens update. Each test here uses its own phone
 * number, so codes looked up by phone and scene in the shared log do not mix between tests.
 */
package com.cyrorio.cyravia.ui.mine;

import android.content.Intent;
import android.widget.EditText;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.CyraViaApp;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.main.MainActivity;

import app.data.SessionStore;
import app.di.AppComponent2;
import login.PhoneHistory;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Mine tab and account jobs: M2 (login, or account security once signed in, from the Mine tab), LI1 (log in with an SMS code; the phone history offers it again), M10 (help, about, settings rows). */
public class AccountJobsTest extends AppTest {

    /**
     * Fetches the SessionStore from the application's dependency component on every call rather
     * than keeping a copy.
     */
    public static SessionStore session() {
        return (SessionStore) ((AppComponent2) ((CyraViaApp) app()).componentManager.a()).sessionStore.get();
    }

    /** The code the stand-in "sent" to the phone, read from its console as a user reads the SMS. */
    public static String smsCode(String phone, String scene) {
        // Every line is scanned and the last match is kept, so after several codes for one phone
        // and scene the newest wins; with no matching line the result is null, which callers poll
        // on.
        String code = null;
        List<String> lines;
        try {
            // The trailing space after the scene in the prefix below keeps a scene such as LOGIN
            // from matching a longer scene name.
            lines = Files.readAllLines(Paths.get("stubs/backend/target/backend.log"));
        } catch (java.io.IOException e) {
            // A missing or unreadable log fails the test at once instead of returning null, which
            // would leave callers polling for nothing.
            throw new AssertionError(e);
        }
        for (String line : lines) {
            if (line.startsWith("[sms] phone=" + phone + " scene=" + scene + " ")) {
                // The greedy regex captures the token after the last " code=": a line ending in
                // "code=123456" yields "123456".
                code = line.replaceAll(".* code=(\\S+).*", "$1");
            }
        }
        return code;
    }

    /**
     * Starts the app past the consent step and switches to the Mine tab without logging in first.
     */
    static MainActivity mineTab() {
        MainActivity main = startAfterConsent();
        pause();
        main.findViewById(R.id.nav_mine).performClick();
        idle();
        pause();
        return main;
    }

    /** LI1 as the user does it on the login screen: phone, "send code", the SMS's code, agreement, "log in". */
    public static void logIn(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // Sending the code adds a line to the backend log, which the next line polls for before
        // the code is typed.
        login.findViewById(R.id.btn_send_code).performClick();
        await("sms code", () -> smsCode(phone, "LOGIN") != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(smsCode(phone, "LOGIN"));
        ((android.widget.CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
        pause();
        login.findViewById(R.id.btn_login).performClick();
        // Returns only once the session reports a signed-in user, so callers can read the session
        // straight away.
        await("login", () -> session().isLoggedIn());
    }

    /** LI1, or LI2 with a password, while another account may be signed in: waits until the new account's session stands. */
    public static void logInAs(String phone, String password) {
        // This may be null when nobody is signed in; Objects.equals below copes with that, and the
        // wait ends only when the session holds a different user id, so logging in again as the
        // account already signed in never satisfies it.
        Long before = session().getUserId();
        LoginActivity login = open(LoginActivity.class, new Intent());
        if (password == null) {
            logIn(login, phone);
        } else {
            // The password tab swaps the form to phone and password fields; idle lets that switch
            // finish before typing.
            login.findViewById(R.id.tab_login_password).performClick();
            idle();
            ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
            ((EditText) login.findViewById(R.id.et_password)).setText(password);
            ((android.widget.CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
            pause();
            login.findViewById(R.id.btn_login).performClick();
        }
        await("the new account's session", () -> session().isLoggedIn() && !java.util.Objects.equals(before, session().getUserId()));
    }

    @Test
    public void mineUserRowOpensLoginAndSmsCodeLogsIn() throws Exception {
        MainActivity main = mineTab();
        // With nobody signed in, the user row leads to the login screen.
        main.findViewById(R.id.row_mine_user).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        assertFalse(session().isLoggedIn());
        logIn(login, "13800000001");
        // Checks that the login left a token, beyond the signed-in flag logIn already waited for.
        assertTrue(session().hasAccessToken());
    }

    @Test
    public void mineRowsOpenHelpAboutAndSettings() {
        MainActivity main = mineTab();
        main.findViewById(R.id.row_help_feedback).performClick();
        follow(main, HelpFeedbackActivity.class);
        pause();
        main.findViewById(R.id.row_about).performClick();
        follow(main, com.cyrorio.cyravia.ui.about.AboutActivity.class);
        pause();
        main.findViewById(R.id.row_settings).performClick();
        follow(main, com.cyrorio.cyravia.ui.settings.SettingsActivity.class);
    }

    @Test
    public void mineUserRowOpensAccountSecurityWhenSignedIn() {
        MainActivity main = startAfterConsent();
        // Logs in and opens the Mine tab first, so the user row now leads to account security.
        MineJobsTest.loggedInMine(main, "13800000004");
        main.findViewById(R.id.row_mine_user).performClick();
        follow(main, AccountSecurityActivity.class);
    }

    @Test
    public void phoneHistoryOffersTheLastPhone() {
        startAfterConsent();
        // A successful SMS login is what puts this phone in the history.
        logIn(open(LoginActivity.class, new Intent()), "13800000007");
        // Waits until the stored history is not empty before opening the second login screen.
        await("the phone saved in the history", () -> !PhoneHistory.loadPhoneHistory(app()).isEmpty());
        LoginActivity login = open(LoginActivity.class, new Intent());
        EditText phone = login.findViewById(R.id.et_phone);
        // The field is emptied so that the history row's click visibly fills it in.
        phone.setText("");
        long t = android.os.SystemClock.uptimeMillis();
        // A touch-down at (5, 5) inside the empty phone field is what opens the drop-down.
        phone.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        pause();
        // The history drop-down (the field's own text handle is a popup window too).
        com.cyrorio.cyravia.ui.login.LoginFragment form = (com.cyrorio.cyravia.ui.login.LoginFragment) login.getSupportFragmentManager().getFragments().get(0);
        await("the history drop-down", () -> form.phoneHistoryPopup != null && form.phoneHistoryPopup.isShowing());
        android.view.ViewGroup rows = form.phoneHistoryPopup.getContentView().findViewById(R.id.phone_history_container);
        // The first row holds the phone logged in above; clicking it must put that phone back in
        // the field.
        rows.getChildAt(0).performClick();
        assertEquals("13800000007", phone.getText().toString());
    }
}
