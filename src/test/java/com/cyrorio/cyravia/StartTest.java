/*
 * Drives MainActivity under Robolectric from a fresh start to check the privacy consent dialog and
 * the bottom navigation bar. Each test starts the activity through the inherited startMain or
 * startAfterConsent helpers and acts on the latest dialog or a nav view. It then runs idle() so
 * the click's work completes, and reads the activity, its current tab or the "settings"
 * preferences file.
 */
package com.cyrorio.cyravia;

import android.app.Dialog;
import android.widget.CheckBox;

import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment;
import com.cyrorio.cyravia.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs S1 and S2: the first launch asks for privacy consent over the home tab; the bottom bar switches tabs. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchAsksConsentAndAgreeingStoresIt() {
        MainActivity activity = startMain();
        assertTrue(currentTab(activity) instanceof ShelfLifeCalendarFragment);
        // The consent dialog is expected to be the latest dialog shown while startMain ran.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.cb_privacy_agree)).setChecked(true);
        dialog.findViewById(R.id.btn_privacy_agree).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Mode 0 is Context.MODE_PRIVATE; the false default means a missing key fails the
        // assertion.
        assertTrue(app().getSharedPreferences("settings", 0).getBoolean("privacy_agreed", false));
    }

    @Test
    public void decliningClosesTheApp() {
        MainActivity activity = startMain();
        // Disagree is clicked without ticking the checkbox.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_privacy_disagree).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // With the false default this passes whether the key is absent or stored as false.
        assertFalse(app().getSharedPreferences("settings", 0).getBoolean("privacy_agreed", false));
    }

    @Test
    public void afterConsentNoDialogAndTheTabsSwitch() {
        MainActivity activity = startAfterConsent();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null is accepted: once consent is recorded, no dialog need have been shown at all.
        assertTrue(dialog == null || !dialog.isShowing());
        pause();
        activity.findViewById(R.id.nav_inventory).performClick();
        idle();
        assertEquals("InventoryFragment", currentTab(activity).getClass().getSimpleName());
        pause();
        activity.findViewById(R.id.nav_mine).performClick();
        idle();
        assertEquals("MineFragment", currentTab(activity).getClass().getSimpleName());
    }
}
