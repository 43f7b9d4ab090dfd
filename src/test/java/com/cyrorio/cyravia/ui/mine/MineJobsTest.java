/*
 * Checks the Mine tab's account header, sync button, theme toggle, export, membership, group and
 * archive rows on a running MainActivity. component() and db() reach the app's dependency
 * component and database, so tests can seed the sync queue with queueProduct and check state
 * directly. loggedInMine logs in on a separate login screen, then switches the given activity to
 * the Mine tab and waits for its account state to turn active. The sync test links a queued
 * product, the expedite work request the sync button enqueues, and a pull from the backend API
 * that must return the product.
 */
package com.cyrorio.cyravia.ui.mine;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.account2.CloudAccountState;
import app.auth.CyraViaApi;
import app.di.AppComponent2;

import com.cyrorio.cyravia.CyraViaApp;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.data.local.AppDatabase;
import com.cyrorio.cyravia.data.remote.dto.ApiEnvelope;
import com.cyrorio.cyravia.data.remote.dto.SyncPullResponse;
import com.cyrorio.cyravia.ui.commerce.MembershipActivity;
import com.cyrorio.cyravia.ui.inventory.ArchivedProductsActivity;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.main.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;


import java.util.List;

import org.junit.Test;

import static com.cyrorio.cyravia.ui.mine.AccountJobsTest.session;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Mine tab jobs: M1 account and pending count, M3 membership, M4 sync now, M5 theme, M6 export, M8 groups, M9 archived. */
public class MineJobsTest extends AppTest {

    static AppComponent2 component() {
        // The same component AccountJobsTest.session reads the session from.
        return (AppComponent2) ((CyraViaApp) app()).componentManager.a();
    }

    static AppDatabase db() {
        return (AppDatabase) component().database.get();
    }

    /** Logs in with an SMS code, then opens the Mine tab and waits for it to show the signed-in account. */
    static MineFragment loggedInMine(MainActivity main, String phone) {
        // Login runs on its own LoginActivity; the given main activity is switched to the Mine tab
        // afterwards.
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), phone);
        pause();
        main.findViewById(R.id.nav_mine).performClick();
        idle();
        MineFragment mine = (MineFragment) currentTab(main);
        // Header assertions made after this wait see the signed-in account.
        await("the signed-in account", () -> ((CloudAccountState) mine.getViewModel().accountState.a.getValue()).active);
        pause();
        return mine;
    }

    /** A product change the app queued for upload, as a stock-in leaves it in the sync queue. */
    static void queueProduct(String barcode, long nextRetryAt) {
        ContentValues v = new ContentValues();
        // The id is built from the barcode, so two barcodes give two distinct queue rows, and the
        // payload repeats the same id.
        v.put("clientOpId", "op-" + barcode);
        v.put("op", "PRODUCT_UPSERT");
        v.put("payloadJson", "{\"barcode\":\"" + barcode + "\",\"name\":\"Oolong\",\"clientOpId\":\"op-" + barcode + "\"}");
        v.put("retryCount", 0);
        // nextRetryAt decides when the row is due: Long.MAX_VALUE keeps it waiting, 0 makes it due
        // at once.
        v.put("nextRetryAt", nextRetryAt);
        v.put("status", "PENDING");
        v.put("createdAt", System.currentTimeMillis());
        // Inserts straight into the sync_queue table through the open helper; conflict algorithm 0
        // is SQLiteDatabase's CONFLICT_NONE.
        db().getOpenHelper().getWritableDatabase().insert("sync_queue", 0, v);
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void mineShowsAccountBadgeAndPendingCount() {
        MainActivity main = startAfterConsent();
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), "13800001001");
        // One upload waiting for its retry: counted, not yet sent.
        queueProduct("6901234560011", Long.MAX_VALUE);
        pause();
        main.findViewById(R.id.nav_mine).performClick();
        idle();
        // The header shows the user id plus 10000000, as the account security screen does.
        long id = session().getUserId() + 10000000L;
        // "138****1001" is the login phone 13800001001 with its middle four digits masked.
        await("account id", () -> text(main, R.id.tv_user_sub).equals(app().getString(R.string.mine_user_id_fmt, String.valueOf(id), "138****1001")));
        assertTrue(text(main, R.id.tv_user_sub).contains("138****1001"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.vip_badge_box).getVisibility());
        assertEquals(app().getString(R.string.mine_member_benefits), text(main, R.id.tv_membership_subtitle));
        // The pending line is awaited until visible; it must read the count for the single row
        // queued above.
        await("pending count", () -> main.findViewById(R.id.tv_mine_cloud_pending).getVisibility() == View.VISIBLE);
        assertEquals(app().getString(R.string.mine_pending_fmt, 1), text(main, R.id.tv_mine_cloud_pending));
    }

    /** M2's log out: the Mine header no longer shows the account's name and phone. */
    @Test
    public void logOutClearsTheMineHeader() {
        MainActivity main = startAfterConsent();
        loggedInMine(main, "13800001009");
        main.findViewById(R.id.row_mine_user).performClick();
        AccountSecurityActivity sec = follow(main, AccountSecurityActivity.class);
        pause();
        sec.findViewById(R.id.btn_logout_account).performClick();
        idle();
        AccountSecurityJobsTest.confirm();
        await("logged out", () -> !session().isLoggedIn());
        // A second Mine tab is opened after the log out so the header is read again.
        MainActivity again = AccountJobsTest.mineTab();
        await("signed-out header", () -> text(again, R.id.tv_user_sub).equals(app().getString(R.string.account_not_logged_in)));
        assertEquals(app().getString(R.string.user_name_placeholder), text(again, R.id.tv_user_name));
    }

    @Test
    public void membershipRowAndButtonOpenMembership() {
        MainActivity main = AccountJobsTest.mineTab();
        main.findViewById(R.id.row_membership).performClick();
        follow(main, MembershipActivity.class);
        pause();
        main.findViewById(R.id.btn_membership_action).performClick();
        follow(main, MembershipActivity.class);
    }

    static java.util.UUID expediteWork() throws Exception {
        // Looks up the unique work named sync_expedite; the id of its first entry, or null when
        // none exists, lets the test tell a new request from an old one.
        List<WorkInfo> work = WorkManager.getInstance(app()).getWorkInfosForUniqueWork("sync_expedite").get();
        return work.isEmpty() ? null : work.get(0).getId();
    }

    @Test
    public void syncNowPushesAPendingProduct() throws Exception {
        MainActivity main = startAfterConsent();
        // A guest's store comes with the account at login: the store the sync uploads to.
        open(LoginActivity.class, new Intent()).findViewById(R.id.btn_guest).performClick();
        await("guest session", () -> session().hasAccessToken());
        loggedInMine(main, "13800001004");
        // nextRetryAt 0 makes this row due at once.
        queueProduct("6901234560044", 0);
        java.util.UUID before = expediteWork();
        main.findViewById(R.id.btn_mine_sync_now).performClick();
        assertEquals(app().getString(R.string.sync_started), ShadowToast.getTextOfLatestToast());
        java.util.UUID requested = expediteWork();
        // The tap must have enqueued a new request: non-null and with an id unlike the one before.
        assertTrue(requested != null && !requested.equals(before));
        // The requested run, as WorkManager's WorkerWrapper makes and starts it once the network is there
        // (Robolectric reports no network change, so WorkManager itself keeps it waiting).
        assertEquals(ListenableWorker.Result.success(), com.cyrorio.cyravia.data.sync.BackgroundJobsTest.runWorker(requested));
        // pullSync is a Kotlin suspend function, so Java calls it inside runBlocking and passes
        // the coroutine's continuation as the last argument.
        CyraViaApi api = (CyraViaApi) component().delegateFactory.get();
        ApiEnvelope<?> pulled = (ApiEnvelope<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> api.pullSync(null, (kotlin.coroutines.Continuation) c));
        // The pulled products, as text, must contain the barcode the worker pushed.
        assertTrue(String.valueOf(((SyncPullResponse) pulled.getData()).getProducts()).contains("6901234560044"));
    }

    @Test
    public void themeSwitchIsStoredAndApplied() {
        MainActivity main = AccountJobsTest.mineTab();
        // The toggle has three segments, so half its width falls in the middle one.
        View segments = main.findViewById(R.id.toggle_theme_mode);
        long t = SystemClock.uptimeMillis();
        // The middle of the three segments (system, light, dark).
        segments.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, segments.getWidth() / 2f, 5f, 0));
        idle();
        // The choice is stored as "light" under theme_mode and applied as night mode off.
        assertEquals("light", app().getSharedPreferences("settings", 0).getString("theme_mode", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertTrue(currentTab(main) instanceof com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment);
        // The default night mode is process-wide static state, so it is reset to follow the system
        // so later tests start from it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void exportAsGuestOpensLogin() {
        MainActivity main = AccountJobsTest.mineTab();
        // Without a login, the export row leads to the login screen.
        main.findViewById(R.id.row_export).performClick();
        follow(main, LoginActivity.class);
    }

    /** M1: the cloud backup row only sends guests to login, so a signed-in account's row takes no click. */
    @Test
    public void cloudBackupRowIsNotClickableWhenSignedIn() {
        MainActivity main = startAfterConsent();
        loggedInMine(main, "13800001011");
        // Waits for the sync button to be visible before checking the backup row.
        await("the signed-in sync button", () -> main.findViewById(R.id.btn_mine_sync_now).getVisibility() == View.VISIBLE);
        assertFalse(main.findViewById(R.id.row_cloud_backup).isClickable());
    }

    @Test
    public void exportAsNonMemberOffersTheUnlock() {
        MainActivity main = startAfterConsent();
        loggedInMine(main, "13800001006");
        main.findViewById(R.id.row_export).performClick();
        idle();
        Dialog choices = ShadowDialog.getLatestDialog();
        ((ViewGroup) choices.findViewById(R.id.list_container)).getChildAt(0).performClick();
        // Waits for a showing dialog other than the choice list, then checks its view tree for the
        // unlock title.
        await("the unlock dialog", () -> ShadowDialog.getLatestDialog() != choices && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app().getString(R.string.export_unlock_title)));
    }

    @Test
    public void groupRowOpensGroupManagementAndArchivedRowItsList() {
        MainActivity main = startAfterConsent();
        loggedInMine(main, "13800001008");
        main.findViewById(R.id.row_group_manage).performClick();
        // The group screen lists the six groups the database is seeded with.
        androidx.recyclerview.widget.RecyclerView groups = follow(main, com.cyrorio.cyravia.ui.inventory.GroupManageActivity.class).findViewById(R.id.rv_groups);
        // Waits for the adapter to be set and to hold six groups.
        await("the default groups", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 6);
        pause();
        main.findViewById(R.id.row_archived).performClick();
        follow(main, ArchivedProductsActivity.class);
    }

    /** Whether a view tree shows the text. */
    static boolean shows(View v, String text) {
        // Depth-first: a TextView matches only on exactly equal text, a container recurses into
        // each child and stops at the first match, and any other view returns false.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
