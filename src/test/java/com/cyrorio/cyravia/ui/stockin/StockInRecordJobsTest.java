/*
 * Robolectric tests for stock-in records and for the rows of the stock-in scan page. Most tests
 * begin with scanOne, which saves one product through the manual dialog and waits until both the
 * stock_in_item table and the on-screen list show it. Later checks read the database directly
 * through number() and reach rows through list(), which lays a RecyclerView out at a fixed size so
 * its child views exist. Record tests open the Stock tab or the all-records screen, long-press the
 * single record and pick an option; deleteRecord compares stock before and after to tell a
 * deducting delete from one that keeps stock.
 */
package com.cyrorio.cyravia.ui.stockin;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import com.cyrorio.cyravia.data.local.AppDatabase;
import app.di.AppComponent2;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.CyraViaApp;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.main.MainActivity;
import com.cyrorio.cyravia.ui.mine.AccountJobsTest;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.inventory.ProductEditActivity;
import com.cyrorio.cyravia.ui.scan.ScanFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A stock-in record on the Stock tab: open (T4), resume (T5), delete with or without deducting stock (T6), also from all records (RC2); the scan page's rows (SI4-SI8), a shelf-life batch from the monitor (SI6). */
public class StockInRecordJobsTest extends AppTest {

    /**
     * The barcode every scanned item uses and that the SQL checks filter on.
     */
    public static final String BARCODE = "6901234567892";

    public static AppDatabase db() {
        // Reaches the Room database through the app's component manager, so queries see what the
        // screens wrote.
        return (AppDatabase) ((AppComponent2) ((CyraViaApp) app()).componentManager.a()).database.get();
    }

    /**
     * Returns the first column of the first row as a long, or -1 when there is no row or the value
     * is SQL NULL, so max(id) on an empty table gives -1 instead of throwing.
     */
    public static long number(String sql) {
        try (Cursor c = db().getOpenHelper().getReadableDatabase().query(sql)) {
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : -1;
        }
    }

    public static RecyclerView list(android.app.Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // A RecyclerView creates child views only after measure and layout; without this,
        // getChildCount and getChildAt would find nothing.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv;
    }

    /** SI3 as StockJobsTest runs it: one item typed in on the manual stock-in page. */
    public static StockInScanActivity scanOne() {
        // An empty shelf life leaves that field unset in the manual form.
        return scanOne("");
    }

    /** The same, the product's shelf life typed into the manual form (empty: none). */
    static StockInScanActivity scanOne(String shelfLife) {
        StockInScanActivity scan = open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 6));
        pause();
        scan.findViewById(R.id.btn_manual_entry).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_manual_barcode)).setText(BARCODE);
        ((EditText) dialog.findViewById(R.id.et_manual_name)).setText("Milk");
        ((EditText) dialog.findViewById(R.id.et_manual_shelf_life)).setText(shelfLife);
        pause();
        dialog.findViewById(R.id.btn_manual_save).performClick();
        // Both the table and the redrawn list are awaited because they update separately; count 1
        // expects the table to start empty.
        await("the scanned item", () -> number("SELECT count(*) FROM stock_in_item") == 1);
        await("the scanned row", () -> list(scan, R.id.rv_products).getChildCount() == 1);
        return scan;
    }

    static ScanFragment fragment(StockInScanActivity scan) {
        // The scan page's first fragment is its ScanFragment, whose view model the tests drive
        // directly.
        return (ScanFragment) scan.getSupportFragmentManager().getFragments().get(0);
    }

    static String quantity(StockInScanActivity scan) {
        View row = list(scan, R.id.rv_products).getChildAt(0);
        // Returns an empty string while the list has no row yet, so awaits comparing it with a
        // number keep polling instead of failing.
        return row == null ? "" : ((TextView) row.findViewById(R.id.tv_quantity)).getText().toString();
    }

    private static MainActivity stockTabWithRecord() {
        // The record is created on the scan page before the main screen starts, so the Stock tab
        // lists it as today's record.
        scanOne();
        MainActivity main = startAfterConsent();
        pause();
        main.findViewById(R.id.nav_stock_in).performClick();
        await("today's record", () -> list(main, R.id.rv_records).getChildCount() == 1);
        pause();
        return main;
    }

    private static void longPressRecordAndPick(android.app.Activity main, int option) {
        list(main, R.id.rv_records).getChildAt(0).performLongClick();
        idle();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks by position: callers use 0 to resume and 1 to delete on the Stock tab, and 0 to
        // delete on the all-records screen.
        options.getListView().performItemClick(null, option, option);
        idle();
    }

    private static void deleteRecord(android.app.Activity list, int option, boolean deduct) {
        // scanOne stored one unit, so stock is 1 before deleting; the checkbox decides whether the
        // delete takes it back to 0 or leaves 1.
        assertEquals(1, number("SELECT stockQuantity FROM product WHERE barcode = '" + BARCODE + "'"));
        longPressRecordAndPick(list, option);
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((CheckBox) confirm.findViewById(R.id.cb_confirm_option)).setChecked(deduct);
        pause();
        confirm.findViewById(R.id.btn_confirm_positive).performClick();
        // Stock is checked only after the record is gone, since the delete finishes
        // asynchronously.
        await("the record deleted", () -> number("SELECT count(*) FROM stock_in_record") == 0);
        assertEquals(deduct ? 0 : 1, number("SELECT stockQuantity FROM product WHERE barcode = '" + BARCODE + "'"));
    }

    @Test
    public void tapOpensTheRecordsOrder() {
        MainActivity main = stockTabWithRecord();
        list(main, R.id.rv_records).getChildAt(0).performClick();
        idle();
        StockInResultActivity result = follow(main, StockInResultActivity.class);
        // The order page must receive the newest record's id as recordId.
        assertEquals(number("SELECT max(id) FROM stock_in_record"), result.getIntent().getLongExtra("recordId", 0));
    }

    @Test
    public void resumeOpensTheScanPageOnTheRecord() {
        AccountJobsTest.logIn(open(LoginActivity.class, new android.content.Intent()), "13800000021");
        MainActivity main = stockTabWithRecord();
        longPressRecordAndPick(main, 0);
        StockInScanActivity scan = follow(main, StockInScanActivity.class);
        // Resuming reopens the scan page on that same newest record.
        assertEquals(number("SELECT max(id) FROM stock_in_record"), scan.getIntent().getLongExtra("recordId", 0));
    }

    @Test
    public void deleteKeepsStock() {
        deleteRecord(stockTabWithRecord(), 1, false);
    }

    @Test
    public void deleteDeductsStock() {
        deleteRecord(stockTabWithRecord(), 1, true);
    }

    @Test
    public void deleteFromAllRecords() {
        scanOne();
        StockInRecordsActivity records = open(StockInRecordsActivity.class, new android.content.Intent());
        await("today's record", () -> list(records, R.id.rv_records).getChildCount() == 1);
        pause();
        deleteRecord(records, 0, true);
    }

    @Test
    public void plusMinusAndRemoveARow() {
        StockInScanActivity scan = scanOne();
        pause();
        // Quantity starts at 1 from scanOne; plus makes it 2 and minus brings it back to 1.
        list(scan, R.id.rv_products).getChildAt(0).findViewById(R.id.btn_plus).performClick();
        await("quantity 2", () -> "2".equals(quantity(scan)));
        pause();
        list(scan, R.id.rv_products).getChildAt(0).findViewById(R.id.btn_minus).performClick();
        await("quantity 1", () -> "1".equals(quantity(scan)));
        pause();
        list(scan, R.id.rv_products).getChildAt(0).performLongClick();
        idle();
        // Confirming the long-press dialog must remove the item from the table, not only from the
        // list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_positive).performClick();
        await("the row removed", () -> number("SELECT count(*) FROM stock_in_item") == 0);
    }

    @Test
    public void editOpensTheProduct() {
        StockInScanActivity scan = scanOne();
        pause();
        list(scan, R.id.rv_products).getChildAt(0).findViewById(R.id.btn_edit).performClick();
        idle();
        ProductEditActivity edit = follow(scan, ProductEditActivity.class);
        // The edit screen must receive the scanned product's id under extra_product_id.
        assertEquals(number("SELECT id FROM product WHERE barcode = '" + BARCODE + "'"), edit.getIntent().getLongExtra("extra_product_id", 0));
    }

    @Test
    public void bellOpensTheShelfLifeMonitor() {
        StockInScanActivity scan = scanOne();
        pause();
        list(scan, R.id.rv_products).getChildAt(0).findViewById(R.id.btn_bell).performClick();
        idle();
        // The shelf-life monitor is recognized by its visible add button.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_monitor_add).isShown());
    }

    @Test
    public void quickModeAndMonitorToggle() {
        StockInScanActivity scan = open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 6));
        ScanFragment fragment = fragment(scan);
        pause();
        scan.findViewById(R.id.layout_quick_mode).performClick();
        pause();
        scan.findViewById(R.id.layout_shelf_monitor).performClick();
        idle();
        // Both toggles are read from the view model's LiveData, and the monitor layout must also
        // show as selected.
        assertEquals(Boolean.TRUE, fragment.getScanViewModel().quickModeEnabled.a.getValue());
        assertEquals(Boolean.TRUE, fragment.getScanViewModel().shelfMonitorEnabled.a.getValue());
        assertTrue(scan.findViewById(R.id.layout_shelf_monitor).isSelected());
    }

    @Test
    public void pendingBarcodeBubbleAddsTheBarcode() {
        StockInScanActivity scan = scanOne();
        // What the camera's decoder leaves when a code waits for confirmation: there is no camera here.
        fragment(scan).getScanViewModel().selectedRecord.setValue(BARCODE);
        pause();
        scan.findViewById(R.id.tv_barcode_bubble).performClick();
        await("quantity 2", () -> number("SELECT quantity FROM stock_in_item") == 2);
        await("the row shows 2", () -> "2".equals(quantity(scan)));
    }

    @Test
    public void monitorAddsAShelfLifeBatch() {
        StockInScanActivity scan = scanOne();
        pause();
        list(scan, R.id.rv_products).getChildAt(0).findViewById(R.id.btn_bell).performClick();
        idle();
        Dialog monitor = ShadowDialog.getLatestDialog();
        monitor.findViewById(R.id.btn_monitor_add).performClick();
        idle();
        Dialog batch = ShadowDialog.getLatestDialog();
        batch.findViewById(R.id.tv_pick_production).performClick();
        idle();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar made = java.util.Calendar.getInstance();
        // The production date is set three days before today through the date picker's positive
        // button.
        made.add(java.util.Calendar.DAY_OF_MONTH, -3);
        picker.getDatePicker().updateDate(made.get(java.util.Calendar.YEAR), made.get(java.util.Calendar.MONTH), made.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        pause();
        batch.findViewById(R.id.btn_confirm).performClick();
        // The batch must carry both the barcode and the newest record id; the inner query is
        // rebuilt on each poll.
        com.cyrorio.cyravia.ui.stockout.StockOutJobsTest.awaitPaced("the batch", () -> number("SELECT count(*) FROM stock_life_record WHERE barcode = '" + BARCODE + "' AND recordId = "
                + number("SELECT max(id) FROM stock_in_record")) == 1);
        java.util.Calendar day = java.util.Calendar.getInstance();
        // productionDate is read as epoch milliseconds, and only its day of the year is compared,
        // so the time of day stored does not matter.
        day.setTimeInMillis(number("SELECT productionDate FROM stock_life_record"));
        assertEquals(made.get(java.util.Calendar.DAY_OF_YEAR), day.get(java.util.Calendar.DAY_OF_YEAR));
        // The monitor sheet behind lists the new batch in place of its empty text.
        com.cyrorio.cyravia.ui.stockout.StockOutJobsTest.awaitPaced("the monitor list", () ->
                monitor.findViewById(R.id.tv_monitor_empty).getVisibility() == android.view.View.GONE
                        && monitor.findViewById(R.id.rv_monitor_records).getVisibility() == android.view.View.VISIBLE
                        && ((RecyclerView) monitor.findViewById(R.id.rv_monitor_records)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void monitorSheetCloses() {
        StockInScanActivity scan = scanOne();
        pause();
        list(scan, R.id.rv_products).getChildAt(0).findViewById(R.id.btn_bell).performClick();
        idle();
        Dialog monitor = ShadowDialog.getLatestDialog();
        pause();
        // The close button must dismiss the monitor sheet.
        monitor.findViewById(R.id.btn_monitor_close).performClick();
        idle();
        org.junit.Assert.assertFalse(monitor.isShowing());
    }

    @Test
    public void monitorsBatchFormStartsWithTheDefaultCount() {
        // Shelf life 21 typed into the manual form becomes the batch form's starting value, while
        // the batch switch stays off and the batch count empty.
        StockInScanActivity scan = scanOne("21");
        pause();
        list(scan, R.id.rv_products).getChildAt(0).findViewById(R.id.btn_bell).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_monitor_add).performClick();
        idle();
        Dialog batch = ShadowDialog.getLatestDialog();
        assertEquals("21", ((EditText) batch.findViewById(R.id.et_shelf_life_value)).getText().toString());
        org.junit.Assert.assertFalse(((com.cyrorio.cyravia.ui.common.IosSwitchView) batch.findViewById(R.id.switch_batch)).getChecked());
        assertEquals("", ((EditText) batch.findViewById(R.id.et_batch_count)).getText().toString());
    }
}
