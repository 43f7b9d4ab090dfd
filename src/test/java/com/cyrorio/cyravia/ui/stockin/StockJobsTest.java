/*
 * Drives the stock tab and the stock-in and stock-out scan and records screens under Robolectric,
 * and checks each one through visible text, toasts, started activities and view visibility. Most
 * tests begin at stockTab(), which opens the main screen after consent and switches to the stock
 * tab. The others open a scan or records activity directly, with an intent built by AppUtils or
 * StockOutIntents. Clicks are wrapped in pause() and idle(), and results that arrive later are
 * polled with await(). The quota test carries state across screens: it logs in, records scans, and
 * lets the mine tab report the quota before it opens the scan page.
 */
package com.cyrorio.cyravia.ui.stockin;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.account2.EntitlementRepository;
import app.common.AppUtils;
import app.di.AppComponent2;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.CyraViaApp;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.commerce.MembershipActivity;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.main.MainActivity;
import com.cyrorio.cyravia.ui.mine.AccountJobsTest;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsActivity;
import com.cyrorio.cyravia.ui.stockout.StockOutScanActivity;

import o3.StockOutIntents;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Stock tab (T1, T3, T7, T8) and its records banner without an ad (T9, also on stock-out records, O6); the scan page paused by a used-up quota, and not on a fresh start (SI2); records' day check refused on an empty day (RC3); stock-out records (O6) and the manual stock-out page's finish rule (O2, O4); stock-in by manual entry (SI3, SI9; camera frames can't be fed here) and its order (R1). */
public class StockJobsTest extends AppTest {

    /**
     * Shared start for the tab tests: it taps the stock-in item in the bottom navigation and
     * asserts that the current tab is a StockInFragment. A caller therefore always starts on that
     * tab, and a broken switch fails here rather than in a later lookup.
     */
    private static MainActivity stockTab() {
        MainActivity activity = startAfterConsent();
        pause();
        activity.findViewById(R.id.nav_stock_in).performClick();
        idle();
        assertTrue(currentTab(activity) instanceof StockInFragment);
        return activity;
    }

    /**
     * Text of the TextView with this id. The cast throws if the id names another kind of view, and
     * the call throws if the id is not in the activity's layout.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void segmentSwitchesDirection() {
        MainActivity activity = stockTab();
        assertEquals(app().getString(R.string.stock_in_stat_scan_count), text(activity, R.id.tv_stat_label_scan_count));
        pause();
        activity.findViewById(R.id.tv_segment_out).performClick();
        idle();
        assertTrue(activity.findViewById(R.id.tv_segment_out).isSelected());
        assertEquals(app().getString(R.string.stock_out_stat_scan_count), text(activity, R.id.tv_stat_label_scan_count));
    }

    @Test
    public void scanNeedsAnAccount() {
        MainActivity activity = stockTab();
        pause();
        activity.findViewById(R.id.fab_scan).performClick();
        idle();
        assertEquals(app().getString(R.string.cloud_account_required), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewAllOpensRecords() {
        MainActivity activity = stockTab();
        pause();
        activity.findViewById(R.id.tv_view_all).performClick();
        idle();
        StockInRecordsActivity records = follow(activity, StockInRecordsActivity.class);
        pause();
        // The lookup is scoped to the appbar so that it reaches the app bar's action, which here
        // is the day check. On a day with no records, that check answers with the check_empty_day
        // toast.
        records.findViewById(R.id.appbar).findViewById(R.id.iv_action).performClick();
        idle();
        assertEquals(app().getString(R.string.check_empty_day), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewAllInStockOutOpensStockOutRecords() {
        MainActivity activity = stockTab();
        pause();
        activity.findViewById(R.id.tv_segment_out).performClick();
        idle();
        pause();
        activity.findViewById(R.id.tv_view_all).performClick();
        idle();
        assertTrue(follow(activity, StockOutRecordsActivity.class).findViewById(R.id.appbar).isShown());
    }

    @Test
    public void totalOpensTodaysSummary() {
        MainActivity activity = stockTab();
        pause();
        activity.findViewById(R.id.layout_total_entry).performClick();
        idle();
        StockInSummaryActivity summary = follow(activity, StockInSummaryActivity.class);
        // 0 is the default getLongExtra returns, so a positive value shows that the summary was
        // given a real dayStart.
        assertTrue(summary.getIntent().getLongExtra("dayStart", 0) > 0);
    }

    @Test
    public void manualStockInPage() {
        // The button text proves that this intent opens the page in its manual-entry form.
        Intent intent = AppUtils.createStockInIntent(app(), null, 6);
        StockInScanActivity scan = open(StockInScanActivity.class, intent);
        assertEquals(app().getString(R.string.manual_page_action_in), text(scan, R.id.btn_manual_entry));
        // No blocked reason yet (null) still binds the camera's paused panel: it threw in the screen's collector.
        assertEquals(app().getString(R.string.camera_paused_ad_title), text(scan, R.id.tv_camera_paused_title));
    }

    @Test
    public void manualStockInThenFinishOpensTheOrder() {
        StockInScanActivity scan = open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 6));
        // Looked up once and clicked twice, before any line exists and again after a manual line
        // is saved.
        android.view.View done = scan.findViewById(R.id.layout_manual_appbar).findViewById(R.id.iv_action);
        pause();
        done.performClick();
        idle();
        // With no line yet, finish is refused with scan_first and no activity starts.
        assertEquals(app().getString(R.string.scan_first), ShadowToast.getTextOfLatestToast());
        pause();
        scan.findViewById(R.id.btn_manual_entry).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_manual_barcode)).setText("6901234567892");
        ((EditText) dialog.findViewById(R.id.et_manual_name)).setText("Milk");
        idle();
        TextView save = dialog.findViewById(R.id.btn_manual_save);
        // On the default 320x470dp screen the form is taller than the window: the footer stays shown whole.
        assertTrue(save.getWidth() > 0 && save.getHeight() >= save.getMinHeight());
        pause();
        save.performClick();
        // Assumes the scan page's first fragment is its ScanFragment.
        ScanFragment fragment = (ScanFragment) scan.getSupportFragmentManager().getFragments().get(0);
        // Save completes asynchronously, so this polls until the view model holds a record id; the
        // second finish then has a record to open.
        await("a stock-in record", () -> fragment.getScanViewModel().recordIdFlow.a.getValue() != null);
        pause();
        done.performClick();
        idle();
        StockInResultActivity result = follow(scan, StockInResultActivity.class);
        assertTrue(result.findViewById(R.id.appbar).isShown());
    }

    @Test
    public void manualStockOutFinishNeedsALine() {
        StockOutScanActivity out = open(StockOutScanActivity.class, StockOutIntents.createStockOutIntent(app(), null, 2));
        pause();
        out.findViewById(R.id.layout_manual_appbar).findViewById(R.id.iv_action).performClick();
        idle();
        assertEquals(app().getString(R.string.stock_out_scan_first), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsBannerStaysHiddenWithoutAnAd() {
        MainActivity activity = stockTab();
        assertEquals(View.GONE, activity.findViewById(R.id.container_records_ad).getVisibility());
        StockOutRecordsActivity out = open(StockOutRecordsActivity.class, new Intent());
        assertEquals(View.GONE, out.findViewById(R.id.container_records_ad).getVisibility());
    }

    @Test
    public void freshScanPageShowsNoPausedPanel() {
        StockInScanActivity scan = open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 12));
        assertFalse(scan.findViewById(R.id.tv_camera_paused_title).isShown());
        assertFalse(scan.findViewById(R.id.btn_paused_member).isShown());
        assertTrue(scan.findViewById(R.id.layout_shelf_monitor).isShown());
    }

    @Test
    public void usedUpScanQuotaPausesTheCameraAndOffersMembership() {
        consent();
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), "13800000081");
        // Reaches the quota store through the app's component and casts portfolioRepository to
        // EntitlementRepository.
        EntitlementRepository quotas = (EntitlementRepository) ((AppComponent2) ((CyraViaApp) app()).componentManager.a()).portfolioRepository.get();
        // Twenty distinct barcodes: i = 0 gives 6900000000010 and i = 19 gives 6900000000029.
        for (int i = 0; i < 20; i++) {
            quotas.recordScan("69000000000" + (10 + i)); // the local counter, as twenty scans leave it
        }
        MainActivity main = startMain();
        pause();
        // Opening the mine tab gets the quota reported. The wait requires scan_inbound to exist
        // with used at 20 or more before the scan page opens, so the page starts out paused.
        main.findViewById(R.id.nav_mine).performClick();
        await("the reported quota", () -> quotas.getQuota("scan_inbound") != null && quotas.getQuota("scan_inbound").used >= 20);
        StockInScanActivity scan = open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 12));
        assertEquals(View.VISIBLE, scan.findViewById(R.id.layout_camera_paused).getVisibility());
        assertEquals(app().getString(R.string.camera_paused_ad_title), text(scan, R.id.tv_camera_paused_title));
        pause();
        // The paused panel's member button must lead to MembershipActivity; follow fails if
        // another screen was started.
        scan.findViewById(R.id.btn_paused_member).performClick();
        idle();
        follow(scan, MembershipActivity.class);
    }
}
