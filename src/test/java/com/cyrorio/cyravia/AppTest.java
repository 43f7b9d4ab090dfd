package com.cyrorio.cyravia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.navigation.fragment.NavHostFragment;

import com.cyrorio.cyravia.ui.main.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * What the app's job tests share: Robolectric creates the manifest's Application (CyraViaApp); a test starts
 * MainActivity as the launcher does, after the privacy consent or before it, and follows the screens the app
 * opens. The backend stand-in runs on this machine (tools/test.sh), and the app's base URL points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Consent as the dialog's "agree" stores it, so the app starts the way every later launch does. */
    protected static void consent() {
        app().getSharedPreferences("settings", 0).edit().putBoolean("privacy_agreed", true)
                .putString("privacy_agreed_version", "2026-11-16").apply();
    }

    /** What androidx.startup's provider does on a device before the Application runs: Robolectric runs no provider. */
    private static void initWorkManager() {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app(), new Configuration.Builder().build());
        }
    }

    protected static MainActivity startMain() {
        initWorkManager();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected static MainActivity startAfterConsent() {
        consent();
        return startMain();
    }

    /** The fragment on screen in MainActivity's navigation host. */
    protected static Fragment currentTab(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertNotNull(host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The activity that {@code from} started last, created and shown with the intent it was started with. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        initWorkManager();
        T activity = Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get();
        idle();
        return activity;
    }

    /** Lets time pass as a user does between taps (the app ignores taps that come too fast). */
    protected static void pause() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: database and network work runs on other threads. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
