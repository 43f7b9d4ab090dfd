/*
 * Robolectric tests drive the stock-in scan screen and the contribution form through their barcode
 * paths, then check what lands in the dialog fields, the local product table or a quota dialog.
 * manualDialog opens the manual-entry dialog and returns it. scanBack acts as the scan-only
 * screen: it feeds a barcode to that screen's view model and passes its result back to the opener,
 * so a scan button must be clicked before scanBack is called. Products are seeded through
 * InventoryJobsTest.addProduct or the remote API before the stock-in screen opens, and each test
 * calls consent() first.
 */
package com.cyrorio.cyravia.ui.scan;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.contribution.ContributionActivity;
import com.cyrorio.cyravia.ui.inventory.InventoryJobsTest;
import com.cyrorio.cyravia.ui.stockin.StockInScanActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * The manual stock-in dialog's barcode field (SI3): a typed part of a barcode suggests the stored product, and its
 * scan button opens the scan-only screen (SI10), whose barcode fills the dialog from the stored product, or, once the
 * day's archive lookups are used up (5011), offers membership; the contribution form's scan button (D4) too. No
 * camera here: the scan-only screen is handed the barcode as its analyzer would hand it on.
 */
public class ScanLookupJobsTest extends AppTest {

    /**
     * Returns the latest dialog only after the click and idle(), so the manual-entry dialog has
     * been shown; read earlier, getLatestDialog would still give whatever dialog was latest
     * before.
     */
    static Dialog manualDialog(StockInScanActivity scan) {
        pause();
        scan.findViewById(R.id.btn_manual_entry).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The scan-only screen that {@code from} opened reads the barcode and hands it back to {@code from}. */
    static void scanBack(android.app.Activity from, String barcode) {
        // The start request is peeked rather than taken, because receiveResult below needs this
        // same intent to match the result to the request that opened the scan-only screen.
        Intent started = Shadows.shadowOf(from).peekNextStartedActivity();
        StockInScanActivity lookup = follow(from, StockInScanActivity.class);
        // The first fragment is cast to ScanFragment, and its view model is where the camera's
        // analyzer would deliver a decoded code.
        ScanFragment fragment = (ScanFragment) lookup.getSupportFragmentManager().getFragments().get(0);
        app.scan.ScanNamesKt.onBarcodeScanned(fragment.getScanViewModel(), barcode);
        // Result code and intent are read only once the scanner is finishing, so they are the
        // values it set on its way out.
        await("the scanner closes", lookup::isFinishing);
        // Robolectric delivers no activity result between the two activities by itself, so handing
        // it to from by hand completes the round trip.
        Shadows.shadowOf(from).receiveResult(started, Shadows.shadowOf(lookup).getResultCode(), Shadows.shadowOf(lookup).getResultIntent());
    }

    @Test
    public void typedBarcodeSuggestsTheStoredProduct() {
        consent();
        InventoryJobsTest.addProduct("6901234567892", "Green tea", 5);
        Dialog dialog = manualDialog(open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 6)));
        ((EditText) dialog.findViewById(R.id.et_manual_barcode)).setText("690123");
        pause();
        // The suggestions sit in a PopupWindow, so the test polls until the latest popup is
        // showing and its list has bound a first row; the typed prefix 690123 is the start of the
        // stored 6901234567892.
        await("the suggestion", () -> {
            PopupWindow popup = Shadows.shadowOf((android.app.Application) app()).getLatestPopupWindow();
            RecyclerView rows = popup == null ? null : popup.getContentView().findViewById(R.id.rv_suggestions);
            return rows != null && popup.isShowing() && rows.findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView rows = Shadows.shadowOf((android.app.Application) app()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_suggestions);
        // Tapping that first row must copy both the full barcode and the stored name into the
        // dialog.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("6901234567892", ((EditText) dialog.findViewById(R.id.et_manual_barcode)).getText().toString());
        assertEquals("Green tea", ((EditText) dialog.findViewById(R.id.et_manual_name)).getText().toString());
    }

    @Test
    public void scannedBarcodeFillsTheDialog() {
        consent();
        InventoryJobsTest.addProduct("6901234567892", "Green tea", 5);
        StockInScanActivity scan = open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 6));
        Dialog dialog = manualDialog(scan);
        pause();
        // The dialog's own scan button starts the scan-only screen that scanBack then answers.
        dialog.findViewById(R.id.btn_manual_scan).performClick();
        idle();
        scanBack(scan, "6901234567892");
        EditText name = dialog.findViewById(R.id.et_manual_name);
        // The stored product's name arrives asynchronously, so it is awaited rather than asserted
        // at once.
        await("the stored name", () -> "Green tea".equals(name.getText().toString()));
        assertEquals("6901234567892", ((EditText) dialog.findViewById(R.id.et_manual_barcode)).getText().toString());
    }

    @Test
    public void scannedNewBarcodeTakesTheArchivesShelfLife() throws Exception {
        consent();
        // Signing in with a store comes before submitContribution, which puts 6923023000038 into
        // the archive with shelf life 270 in unit d.
        app.auth.CyraViaApi api = com.cyrorio.cyravia.ui.stocktake.StocktakeJobsTest.signedInWithStore("13800023003");
        // runBlocking lets Java call the suspend API, passing the coroutine continuation c as the
        // last argument.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> api.submitContribution(
                new com.cyrorio.cyravia.data.remote.dto.ContributionSubmitRequest("6923023000038", "Jasmine Green Tea", null, null, null, 270, "d", null, null), c));
        StockInScanActivity scan = open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 6));
        // The camera's analyzer hands the decoded barcode on.
        app.scan.ScanNamesKt.onBarcodeScanned(((ScanFragment) scan.getSupportFragmentManager().getFragments().get(0)).getScanViewModel(), "6923023000038");
        // The test waits for the archive's name to appear in the local product row, then checks
        // that shelf-life value and unit were copied as the strings 270 and d.
        await("the archive's name", () -> "Jasmine Green Tea".equals(com.cyrorio.cyravia.data.sync.BackgroundJobsTest.productColumn("6923023000038", "name")));
        assertEquals("270", com.cyrorio.cyravia.data.sync.BackgroundJobsTest.productColumn("6923023000038", "shelfLifeValue"));
        assertEquals("d", com.cyrorio.cyravia.data.sync.BackgroundJobsTest.productColumn("6923023000038", "shelfLifeUnit"));
    }

    @Test
    public void contributionScanFillsTheBarcode() {
        consent();
        ContributionActivity form = open(ContributionActivity.class, new Intent().putExtra("dev_entry", true));
        pause();
        form.findViewById(R.id.btn_scan).performClick();
        idle();
        scanBack(form, "6901234567892");
        EditText barcode = form.findViewById(R.id.et_barcode);
        await("the scanned barcode", () -> "6901234567892".equals(barcode.getText().toString()));
    }

    @Test
    public void usedUpLookupsOfferMembershipFromTheDialog() throws Exception {
        consent();
        com.cyrorio.cyravia.ui.mine.AccountJobsTest.logIn(open(com.cyrorio.cyravia.ui.login.LoginActivity.class, new Intent()), "13800009131");
        app.di.AppComponent2 component = (app.di.AppComponent2) ((com.cyrorio.cyravia.CyraViaApp) app()).a();
        app.account2.EntitlementRepository quotas = (app.account2.EntitlementRepository) component.portfolioRepository.get();
        com.cyrorio.cyravia.ui.main.MainActivity main = startMain();
        pause();
        main.findViewById(R.id.nav_mine).performClick();
        // Opening the Mine tab loads the quotas; waiting until scan_inbound is known makes sure
        // entitlements exist before lookups are spent.
        await("the scan quota", () -> quotas.getQuota("scan_inbound") != null);
        app.auth.CyraViaApi api = (app.auth.CyraViaApi) component.delegateFactory.get();
        // Each runBlocking returns before the next call starts, so all 100 lookups are counted
        // before the scan screen opens.
        for (int i = 0; i < 100; i++) { // the stand-in's daily archive lookups of a free account
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> api.lookupArchive("6901234567892", c));
        }
        StockInScanActivity scan = open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 6));
        Dialog dialog = manualDialog(scan);
        pause();
        dialog.findViewById(R.id.btn_manual_scan).performClick();
        idle();
        // This barcode differs from the one looked up above, so the dialog's scan needs a further
        // archive lookup.
        scanBack(scan, "6909876543210");
        // The offer is recognized by its title, read from the same string resource, and awaited
        // because the quota dialog appears only after the lookup comes back.
        String offer = app().getString(R.string.quota_limit_member_title);
        await("the membership offer", () -> {
            android.widget.TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_quota_title);
            return title != null && offer.equals(title.getText().toString());
        });
    }
}
