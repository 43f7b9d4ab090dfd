package com.cyrorio.cyravia.ui.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.about.AboutActivity;
import com.cyrorio.cyravia.ui.about.AgreementActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** ST1 (scan settings are stored) and AB1 / MB4 (the About rows open the user, privacy and membership agreements). */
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
        assertEquals(3000L, prefs.getLong("scan_interval_ms", 0));
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_interval_value)).getText().toString());
        screen.findViewById(R.id.btn_interval_minus).performClick();
        pause();
        assertEquals(2500L, prefs.getLong("scan_interval_ms", 0));
        screen.findViewById(R.id.switch_beep).performClick();
        assertFalse(prefs.getBoolean("scan_beep", true));
    }

    @Test
    public void aboutRowsOpenAgreements() {
        startAfterConsent();
        AboutActivity about = open(AboutActivity.class, new Intent());
        int[][] rows = {{R.id.row_user_agreement, R.string.about_user_agreement},
                {R.id.row_privacy_policy, R.string.about_privacy_policy},
                {R.id.row_membership_agreement, R.string.about_membership_agreement}};
        for (int[] row : rows) {
            pause();
            about.findViewById(row[0]).performClick();
            AgreementActivity page = follow(about, AgreementActivity.class);
            assertEquals(app().getString(row[1]), ((TextView) page.findViewById(R.id.appbar_title)).getText().toString());
            WebView web = findWebView(page.getWindow().getDecorView());
            assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().contains("/agreements/"));
        }
    }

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
