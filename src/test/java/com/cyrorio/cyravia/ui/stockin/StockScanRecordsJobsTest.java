package com.cyrorio.cyravia.ui.stockin;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.scan.BarcodeAnalyzer;
import app.scan.BarcodeAnalyzerTest;
import app.scan.ScanNamesKt;
import app.scan.ScanViewModel;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.main.MainActivity;
import com.cyrorio.cyravia.ui.mine.AccountJobsTest;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsActivity;

import java.util.Calendar;

import kotlin.Unit;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static com.cyrorio.cyravia.ui.stockin.StockInRecordJobsTest.BARCODE;
import static com.cyrorio.cyravia.ui.stockin.StockInRecordJobsTest.list;
import static com.cyrorio.cyravia.ui.stockin.StockInRecordJobsTest.number;
import static com.cyrorio.cyravia.ui.stockin.StockInRecordJobsTest.scanOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The camera's stock-in (T2 from the stock tab, SI1 a scanned frame: drawn by the test and fed to the analyzer as the
 * camera start builds it), the add-batch form after a new barcode while 保质期监控 is on (SI6), all records (RC1 open,
 * RC4 day summary), the day summary (RC5) and the stock-out records' month (O6).
 */
public class StockScanRecordsJobsTest extends AppTest {

    /** One camera frame showing {@code code}, through the analyzer DispatchRunnable binds to the scan page's camera. */
    static void showToCamera(StockInScanActivity scan, String code) {
        ScanFragment fragment = (ScanFragment) scan.getSupportFragmentManager().getFragments().get(0);
        ScanViewModel vm = fragment.getScanViewModel();
        new BarcodeAnalyzer(fragment.backPressedCallback::invoke, b -> {
            ScanNamesKt.onBarcodeScanned(vm, b);
            return Unit.INSTANCE;
        }).analyze(BarcodeAnalyzerTest.frame(code, 1920, 1080, 0));
    }

    @Test
    public void fabWithAnAccountOffersTheCameraScan() {
        Shadows.shadowOf((android.app.Application) app()).grantPermissions(Manifest.permission.CAMERA);
        consent();
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), "13800010602");
        MainActivity main = startMain();
        pause();
        main.findViewById(R.id.nav_stock_in).performClick();
        idle();
        pause();
        main.findViewById(R.id.fab_scan).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_entry_first).performClick();
        idle();
        assertFalse(Shadows.shadowOf(main).peekNextStartedActivity().getBooleanExtra("manualOnly", false));
        // With the permission granted the camera screen starts CameraX at once; with no camera here it shows the
        // stock-in scan page, its camera area and manual entry, and binds nothing.
        StockInScanActivity scan = follow(main, StockInScanActivity.class);
        ScanFragment fragment = (ScanFragment) scan.getSupportFragmentManager().getFragments().get(0);
        assertEquals(app().getString(R.string.scan_mode_stock_in), ((TextView) scan.findViewById(R.id.tv_scan_mode)).getText().toString());
        assertEquals(android.view.View.VISIBLE, scan.findViewById(R.id.layout_camera).getVisibility());
        assertEquals(app().getString(R.string.entry_manual_in), ((TextView) scan.findViewById(R.id.btn_manual_entry)).getText().toString());
        assertEquals(null, fragment.camera);
    }

    @Test
    public void scannedBarcodeIsStockedIn() {
        StockInScanActivity scan = open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 12));
        showToCamera(scan, BARCODE);
        await("the scanned item", () -> number("SELECT quantity FROM stock_in_item WHERE barcode = '" + BARCODE + "'") == 1);
        await("its new product", () -> number("SELECT stockQuantity FROM product WHERE barcode = '" + BARCODE + "'") == 1);
    }

    /** The add-batch forms shown so far. */
    static java.util.List<Dialog> batchForms() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.et_shelf_life_value) != null).collect(java.util.stream.Collectors.toList());
    }

    /** A new barcode with 保质期监控 off (its default) opens no add-batch form; the next, with it on, opens one. */
    @Test
    public void newBarcodeOpensTheBatchFormOnlyWithTheMonitorOn() {
        StockInScanActivity scan = open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 12));
        showToCamera(scan, "6901234567885");
        com.cyrorio.cyravia.ui.stockout.StockOutJobsTest.awaitPaced("the first row", () -> list(scan, R.id.rv_products).getChildCount() == 1);
        scan.findViewById(R.id.layout_shelf_monitor).performClick();
        // The camera keeps reading the next code; the page takes it once its scan interval is over.
        com.cyrorio.cyravia.ui.stockout.StockOutJobsTest.awaitPaced("the batch form", () -> {
            showToCamera(scan, BARCODE);
            return batchForms().size() > 0;
        });
        assertEquals(1, batchForms().size());
        assertEquals(app.media.DateUtils.formatBarcode(BARCODE), ((TextView) batchForms().get(0).findViewById(R.id.tv_dialog_barcode)).getText().toString());
    }

    /** That form's 12 months from a production date: a batch of the scanned line's 1 with shelf life 12 months. */
    @Test
    public void batchFormAfterANewBarcodeSavesItsShelfLife() throws Exception {
        com.cyrorio.cyravia.ui.stocktake.StocktakeJobsTest.signedInWithStore("13800028002");
        StockInScanActivity scan = open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 12));
        pause();
        scan.findViewById(R.id.layout_shelf_monitor).performClick();
        pause();
        showToCamera(scan, BARCODE);
        await("the batch form", () -> batchForms().size() == 1);
        Dialog form = batchForms().get(0);
        form.findViewById(R.id.btn_mode_shelf_life).performClick();
        form.findViewById(R.id.tv_pick_production).performClick();
        idle();
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) form.findViewById(R.id.et_shelf_life_value)).setText("12");
        form.findViewById(R.id.tv_unit_month).performClick();
        pause();
        form.findViewById(R.id.btn_confirm).performClick();
        await("the batch", () -> number("SELECT count(*) FROM stock_life_record WHERE productionDate IS NOT NULL") == 1);
        assertEquals(1, number("SELECT quantity FROM stock_life_record"));
        assertEquals(12, number("SELECT shelfLifeValue FROM stock_life_record"));
        assertEquals(1, number("SELECT count(*) FROM stock_life_record WHERE shelfLifeUnit = 'm'"));
        // What goes to the backend: the same batch.
        await("the same batch queued", () -> number("SELECT count(*) FROM sync_queue WHERE op = 'SHELF_LIFE_UPSERT' AND payloadJson LIKE "
                + "'%\"shelfLifeValue\":12,\"shelfLifeUnit\":\"m\",\"source\":\"SCAN\",\"quantity\":1,%'") == 1);
    }

    /** SI1 with "domestic barcodes only" on (its default): a 49 code is not taken, a 69 code is. */
    @Test
    public void foreignBarcodeIsIgnoredWithDomesticOnly() {
        StockInScanActivity scan = open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 12));
        showToCamera(scan, "4901234567894");
        pause();
        showToCamera(scan, BARCODE);
        await("the 69 code's row", () -> list(scan, R.id.rv_products).getChildCount() == 1);
        assertEquals(0, number("SELECT count(*) FROM stock_in_item WHERE barcode = '4901234567894'"));
        assertEquals(1, list(scan, R.id.rv_products).getAdapter().getItemCount());
    }

    @Test
    public void allRecordsOpenARecordAndTheDaySummary() {
        scanOne();
        StockInRecordsActivity records = open(StockInRecordsActivity.class, new Intent());
        await("today's record", () -> list(records, R.id.rv_records).getChildCount() == 1);
        pause();
        list(records, R.id.rv_records).getChildAt(0).performClick();
        idle();
        assertEquals(number("SELECT max(id) FROM stock_in_record"),
                follow(records, StockInResultActivity.class).getIntent().getLongExtra("recordId", 0));
        pause();
        records.findViewById(R.id.layout_total_entry).performClick();
        idle();
        StockInSummaryActivity summary = follow(records, StockInSummaryActivity.class);
        RecyclerView rows = summary.findViewById(R.id.rv_items);
        await("the day's product", () -> list(summary, R.id.rv_items).getChildCount() == 1);
        TextView quantity = rows.getChildAt(0).findViewById(R.id.tv_quantity);
        assertEquals("1", quantity.getText().toString());
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString().contains("Milk"));
    }

    @Test
    public void stockOutRecordsShowTheSelectedMonth() {
        consent();
        StockOutRecordsActivity records = open(StockOutRecordsActivity.class, new Intent());
        Calendar now = Calendar.getInstance();
        String month = app().getString(R.string.month_label, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        await("this month", () -> month.equals(((TextView) records.findViewById(R.id.tv_month)).getText().toString()));
    }
}
