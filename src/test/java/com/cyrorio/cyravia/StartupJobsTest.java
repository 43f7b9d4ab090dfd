package com.cyrorio.cyravia;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.main.MainActivity;
import com.cyrorio.cyravia.ui.mine.AccountJobsTest;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start jobs S3 (the daily landing prompt of a signed-in user) and S5 (the theme setting applied at app start). */
public class StartupJobsTest extends AppTest {

    @Test
    public void signedInUserGetsTheLandingPromptOnceADay() {
        consent();
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), "13800008201");
        MainActivity first = startMain();
        await("landing prompt", () -> LocalDate.now().toString()
                .equals(app().getSharedPreferences("settings", 0).getString("landing_prompt_date", null)));
        LoginActivity landing = follow(first, LoginActivity.class);
        assertTrue(landing.getIntent().getBooleanExtra("landing", false));
        MainActivity second = startMain();
        pause();
        assertNull(Shadows.shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void darkThemeSettingIsAppliedAtStart() {
        app().getSharedPreferences("settings", 0).edit().putString("theme_mode", "dark").commit();
        CyraViaApp cyraVia = (CyraViaApp) app();
        // A new process starts with no theme read yet.
        cyraVia.settingsRepository.themeMode = null;
        cyraVia.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
