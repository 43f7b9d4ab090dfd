package com.cyrorio.cyravia;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.main.MainActivity;
import com.cyrorio.cyravia.ui.mine.AccountJobsTest;
import com.cyrorio.cyravia.ui.mine.HelpFeedbackActivity;
import com.cyrorio.cyravia.ui.tutorial.TutorialOverlay;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start jobs S3 (the daily landing prompt of a signed-in user) and S5 (the theme setting applied at app start), and the main screen at rest under a tutorial (HF1). */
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

    /** The scan tutorial chosen in Help shows over the stock-in tab, and the screen then comes to rest. */
    @Test
    public void mainScreenRestsWhileTheScanTutorialShows() {
        startAfterConsent();
        HelpFeedbackActivity help = open(HelpFeedbackActivity.class, new Intent());
        help.findViewById(R.id.row_tutorial).performClick();
        pause();
        MainActivity main = follow(help, MainActivity.class);
        // The overlay shows on its next try, 400 ms on. Task by task, and at most 10,000: idle() never
        // returns while each layout pass asks for another.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        for (int tasks = 0; tasks < 10_000 && !looper.isIdle(); tasks++) {
            looper.runOneTask();
        }
        TutorialOverlay overlay = main.getWindow().getDecorView().findViewWithTag("tutorial_overlay");
        assertNotNull("the tutorial's bubble", overlay.getTargetBounds());
        assertTrue("the main looper never rests", looper.isIdle());
        overlay.findViewById(R.id.btn_tutorial_skip).performClick();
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
