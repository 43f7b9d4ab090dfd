/*
 * Drives the hidden developer screen under Robolectric through the helpers inherited from AppTest.
 * devTest reaches the screen from About's test row. Each test calls startAfterConsent, some log in
 * with a phone number no other test here uses, and then each clicks a row or button and waits for
 * a toast, a view state or a follow-on activity. The redeem test gets a real code from the
 * backend's admin route at the cyravia.baseUrl system property, so that server must be reachable.
 * Membership is checked by reading entitlement state from the app's dependency component rather
 * than from the screen.
 */
package com.cyrorio.cyravia.ui.debug;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.CyraViaApp;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.about.AboutActivity;
import com.cyrorio.cyravia.ui.common.SharedUiJobsTest;
import com.cyrorio.cyravia.ui.contribution.ContributionActivity;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.mine.AccountJobsTest;

import app.account2.CommerceSnapshot;
import app.account2.EntitlementRepository;
import app.di.AppComponent2;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The hidden test screens: D1 (redeem a code), D2 (dev test screen), D3 (ad test bench), D4 (contribution). */
public class DebugJobsTest extends AppTest {

    /** About's hidden test row opens the dev test screen. */
    static DevTestActivity devTest() {
        AboutActivity about = open(AboutActivity.class, new Intent());
        about.findViewById(R.id.row_test).performClick();
        // follow yields the DevTestActivity the About row launched, and callers get it only after
        // pause has run.
        DevTestActivity dev = follow(about, DevTestActivity.class);
        pause();
        return dev;
    }

    /** A code made the way the stand-in's own admin path makes one (tests only; the app never calls it). */
    static String adminRedeemCode(String plan) throws Exception {
        // Posts straight to the admin route without going through the app; the base URL must end
        // with a slash because the path is appended without one.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("cyravia.baseUrl") + "admin/redeem-codes").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The body is a one-field JSON object; for example, plan MONTHLY sends
            // {"plan":"MONTHLY"}.
            out.write(("{\"plan\":\"" + plan + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole response. With an error status, getInputStream throws, so the test fails
        // before the regex runs.
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Takes only the first entry of the codes array, and only if it consists of upper-case
        // letters and digits; when nothing matches, the assertion message is the raw body.
        Matcher m = Pattern.compile("\"codes\":\\[\"([A-Z0-9]+)\"").matcher(body);
        assertTrue(body, m.find());
        return m.group(1);
    }

    @Test
    public void redeemCodeGrantsMembership() throws Exception {
        startAfterConsent();
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), "13800002201");
        DevTestActivity dev = devTest();
        ((EditText) dev.findViewById(R.id.et_redeem_code)).setText(adminRedeemCode("MONTHLY"));
        // The code field now holds a freshly issued MONTHLY code.
        dev.findViewById(R.id.btn_redeem).performClick();
        await("redeemed", () -> app().getString(R.string.membership_redeem_ok).equals(ShadowToast.getTextOfLatestToast()));
        // A successful redeem also empties the code field.
        assertEquals("", ((EditText) dev.findViewById(R.id.et_redeem_code)).getText().toString());
        // Reads entitlement state from the repository the app's component provides, so the check
        // does not depend on any screen refreshing.
        EntitlementRepository commerce = (EntitlementRepository) ((AppComponent2) ((CyraViaApp) app()).componentManager.a())
                .entitlementRepositoryProvider.get();
        // A redeemed MONTHLY code must leave pro set.
        assertTrue(((CommerceSnapshot) commerce.getState().getValue()).entitlement.pro);
    }

    @Test
    public void invalidRedeemCodeSaysSo() {
        startAfterConsent();
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), "13800002203");
        DevTestActivity dev = devTest();
        ((EditText) dev.findViewById(R.id.et_redeem_code)).setText("NOSUCHCODE22");
        // NOSUCHCODE22 was never issued through adminRedeemCode, so the redeem must come back as
        // invalid.
        dev.findViewById(R.id.btn_redeem).performClick();
        await("the invalid-code toast", () -> app().getString(R.string.membership_redeem_invalid).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void devTestTogglesHttpLog() {
        startAfterConsent();
        DevTestActivity dev = devTest();
        android.widget.CompoundButton log = dev.findViewById(R.id.switch_http_log);
        // Records the starting state so the check holds whether logging begins on or off.
        boolean before = log.isChecked();
        // Clicks the whole row, not the switch, so the row's own click handler must be what flips
        // it.
        dev.findViewById(R.id.row_http_log).performClick();
        await("the log switch", () -> log.isChecked() != before);
    }

    @Test
    public void contributionIsSubmitted() {
        startAfterConsent();
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), "13800002202");
        DevTestActivity dev = devTest();
        dev.findViewById(R.id.row_contribute).performClick();
        ContributionActivity form = follow(dev, ContributionActivity.class);
        pause();
        // The shared helper holds the test back until the form shows its signed-in state, and only
        // then are the fields filled.
        SharedUiJobsTest.awaitSignedInForm(form);
        ((EditText) form.findViewById(R.id.et_barcode)).setText("6901234567892");
        ((EditText) form.findViewById(R.id.et_name)).setText("测试饼干");
        pause();
        form.findViewById(R.id.btn_submit).performClick();
        // Waits for the approved-result toast, then expects the form to have closed itself.
        await("submitted", () -> app().getString(R.string.contribution_ok_approved).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
    }

    @Test
    public void adTestBenchReportsRewardedAdUnavailable() {
        startAfterConsent();
        DevTestActivity dev = devTest();
        dev.findViewById(R.id.row_ad_test).performClick();
        AdTestActivity bench = follow(dev, AdTestActivity.class);
        pause();
        bench.findViewById(R.id.btn_run).performClick();
        TextView result = bench.findViewById(R.id.tv_last_result);
        // Passes once the last-result text contains the fixed phrase that the test name reads as
        // the rewarded ad being unavailable; the result is awaited because it can arrive after the
        // click.
        await("the rewarded ad's result", () -> result.getText().toString().contains("渠道不可用"));
    }
}
