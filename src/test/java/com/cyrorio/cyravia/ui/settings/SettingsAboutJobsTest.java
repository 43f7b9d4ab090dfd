/*
 * Robolectric tests for the settings and About screens. Clicks on settings controls must be
 * written to the settings SharedPreferences and shown again by a new SettingsActivity; About rows
 * must show the version, start the filing page or help screen, toast on the update check, or open
 * an agreement page. findWebView walks an agreement page's view tree so the URL its WebView loaded
 * can be checked.
 */
package com.cyrorio.cyravia.ui.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.about.AboutActivity;
import com.cyrorio.cyravia.ui.about.AgreementActivity;
import com.cyrorio.cyravia.ui.common.IosSwitchView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** ST1 (scan settings are stored) and AB1 / MB4 (the About rows: version, filing, help, update check, the three agreements). */
public class SettingsAboutJobsTest extends AppTest {

    @Test
    public void scanSettingsAreStored() {
        startAfterConsent();
        SettingsActivity screen = open(SettingsActivity.class, new Intent());
        SharedPreferences prefs = app().getSharedPreferences("settings", 0);
        screen.findViewById(R.id.btn_interval_plus).performClick();
        pause();
        screen.findViewById(R.id.btn_interval_plus).performClick();
        pause();
        // Two plus clicks reach 3000 ms, and the minus click below gives 2500 ms, so each step is
        // 500 ms and the interval starts at 2000 ms; the label shows whole seconds, 3000 ms as 3.
        assertEquals(3000L, prefs.getLong("scan_interval_ms", 0));
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_interval_value)).getText().toString());
        screen.findViewById(R.id.btn_interval_minus).performClick();
        pause();
        assertEquals(2500L, prefs.getLong("scan_interval_ms", 0));
        // The default true in getBoolean makes a missing key fail the check, so only a stored
        // false passes.
        screen.findViewById(R.id.switch_beep).performClick();
        assertFalse(prefs.getBoolean("scan_beep", true));
    }

    @Test
    public void otherSwitchesAreStoredAndShownAgain() {
        startAfterConsent();
        SettingsActivity screen = open(SettingsActivity.class, new Intent());
        pause();
        // One click per switch must store false under that switch's own key.
        int[] switches = {R.id.switch_vibrate, R.id.switch_domestic, R.id.switch_discount_reminder};
        for (int id : switches) {
            screen.findViewById(id).performClick();
            pause();
        }
        SharedPreferences prefs = app().getSharedPreferences("settings", 0);
        assertFalse(prefs.getBoolean("scan_vibrate", true));
        assertFalse(prefs.getBoolean("domestic_only", true));
        assertFalse(prefs.getBoolean("discount_reminder", true));
        // A fresh screen must read the stored values back; each switch is awaited because the view
        // may apply its state after opening.
        SettingsActivity again = open(SettingsActivity.class, new Intent());
        for (int id : switches) {
            await("switch shown off", () -> !((IosSwitchView) again.findViewById(id)).getChecked());
        }
    }

    @Test
    public void aboutShowsVersionAndOpensFilingHelpAndUpdateCheck() {
        startAfterConsent();
        AboutActivity about = open(AboutActivity.class, new Intent());
        // The expected text uses the same format resource with the version name and code, so only
        // the inserted values are compared.
        assertEquals(app().getString(R.string.about_version_fmt, "V1.0.0", 10261116), ((TextView) about.findViewById(R.id.tv_version_value)).getText().toString());
        about.findViewById(R.id.row_icp_beian).performClick();
        // getNextStartedActivity takes the intent off the queue, so the later follow call sees the
        // help screen's start instead.
        Intent filing = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals("https://beian.miit.gov.cn/", filing.getDataString());
        pause();
        about.findViewById(R.id.row_help_feedback).performClick();
        follow(about, com.cyrorio.cyravia.ui.mine.HelpFeedbackActivity.class);
        pause();
        about.findViewById(R.id.row_check_update).performClick();
        // The update check starts nothing; it only shows a toast with the latest-version text.
        assertEquals(app().getString(R.string.about_latest_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutRowsOpenAgreements() {
        startAfterConsent();
        AboutActivity about = open(AboutActivity.class, new Intent());
        // Each pair is a row id and the string resource expected as that agreement page's title.
        int[][] rows = {{R.id.row_user_agreement, R.string.about_user_agreement},
                {R.id.row_privacy_policy, R.string.about_privacy_policy},
                {R.id.row_membership_agreement, R.string.about_membership_agreement}};
        for (int[] row : rows) {
            pause();
            about.findViewById(row[0]).performClick();
            AgreementActivity page = follow(about, AgreementActivity.class);
            assertEquals(app().getString(row[1]), ((TextView) page.findViewById(R.id.appbar_title)).getText().toString());
            WebView web = findWebView(page.getWindow().getDecorView());
            // Only the /agreements/ part of the loaded URL is checked, not the host or the file.
            assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().contains("/agreements/"));
        }
    }

    /**
     * Depth-first search: returns the view itself if it is a WebView, otherwise the first match
     * among its children in order, and null when none is found.
     */
    static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
