/*
 * Exercises the stock-out side: adding lines from a camera frame or from the manual match dialog,
 * changing a line with plus and minus, deleting lines and whole records, confirming an over-stock
 * line, and finishing an order. Stock comes from StockInRecordJobsTest.scanOne(). The over-stock
 * test shows that scanOne followed by pickOnce leaves 0 in stock. stockOutOne() adds one more unit
 * on the stock-in page before picking, so two are in stock and one remains after the pick.
 * Database state is read with number() SQL queries, and screen state with list() and quantity().
 * awaitPaced is also used by the stock-in and stocktake tests.
 */
package com.cyrorio.cyravia.ui.stockout;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.result.ResultJobsTest;
import com.cyrorio.cyravia.ui.stockin.StockInScanActivity;

import o3.StockOutIntents;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.cyrorio.cyravia.ui.stockin.StockInRecordJobsTest.BARCODE;
import static com.cyrorio.cyravia.ui.stockin.StockInRecordJobsTest.list;
import static com.cyrorio.cyravia.ui.stockin.StockInRecordJobsTest.number;
import static com.cyrorio.cyravia.ui.stockin.StockInRecordJobsTest.scanOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** Over-stock: one more than in stock asks, then goes out forced (O1). Manual stock-out lines: +, delete, - (one less, never below 1) (O3); finish, the order and its image (O5); records: day summary, delete restoring stock (O6). */
public class StockOutJobsTest extends AppTest {

    /**
     * Gives the RecyclerView a fixed 480x1600 px size and lays it out so that it binds its rows.
     * getChildCount only counts attached child views, so pickOnce lays the list out again on every
     * poll before counting.
     */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv;
    }

    /** Like await, with a user's pace: the match search waits for typing to pause. */
    public static void awaitPaced(String what, java.util.function.BooleanSupplier condition) {
        // Up to 100 tries with 50 ms of sleep between them, so roughly 5 s of sleeping plus the
        // pause() time. The condition runs right after each pause(), and the first true result
        // returns at once.
        for (int i = 0; i < 100; i++) {
            pause();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test as an AssertionError instead of being
                // swallowed.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    static String quantity(StockOutScanActivity out) {
        View row = list(out, R.id.rv_products).getChildAt(0);
        // An empty string when the list has no row yet, so waits comparing against "2" or "1" keep
        // polling instead of throwing.
        return row == null ? "" : ((TextView) row.findViewById(R.id.tv_quantity)).getText().toString();
    }

    /** Two in stock (SI3, SI4), then the manual stock-out page picks the product once (O2). */
    static StockOutScanActivity stockOutOne() {
        StockInScanActivity in = scanOne();
        pause();
        // The plus on the stock-in row raises stock from one to two. The wait for 2 comes before
        // the pick, so the pick always starts from two in stock.
        list(in, R.id.rv_products).getChildAt(0).findViewById(R.id.btn_plus).performClick();
        await("two in stock", () -> number("SELECT stockQuantity FROM product") == 2);
        return pickOnce();
    }

    /** The manual stock-out page picks the product once (O2). */
    static StockOutScanActivity pickOnce() {
        StockOutScanActivity out = open(StockOutScanActivity.class, StockOutIntents.createStockOutIntent(app(), null, 2));
        // The manual page shows its barcode entry as the latest dialog once it opens; this relies
        // on nothing else opening a dialog in between.
        Dialog manual = ShadowDialog.getLatestDialog();
        ((EditText) manual.findViewById(R.id.et_manual_out_barcode)).setText(BARCODE);
        RecyclerView matches = manual.findViewById(R.id.rv_manual_matches);
        // The match search waits for typing to pause, so matches arrive only after some polls.
        // Exactly one match is expected for BARCODE.
        awaitPaced("a match", () -> laidOut(matches).getChildCount() == 1);
        matches.getChildAt(0).performClick();
        awaitPaced("the stock-out row", () -> list(out, R.id.rv_products).getChildCount() == 1);
        return out;
    }

    /** O1 on the camera page: a read barcode adds a line, and the count beside the confirm button shows it. */
    @Test
    public void cameraPageCountsItsLines() {
        scanOne();
        StockOutScanActivity out = open(StockOutScanActivity.class, StockOutIntents.createStockOutIntent(app(), null, 4));
        StockOutScanFragment fragment = (StockOutScanFragment) out.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StockOutScanFragment).findFirst().get();
        // The analyzer as the page's camera start builds it (DispatchRunnable), fed one frame.
        app.stockout.coroutines.StockOutScanViewModel vm = fragment.getViewModel();
        // The analyzer is built the way the page's camera start builds it, with the dispatch bound
        // to the view model's onBarcodeScanned. It is fed one 1920x1080 frame that shows BARCODE.
        new app.scan.BarcodeAnalyzer(fragment.scanCallback::invoke, new app.feedback.FeedbackDispatchFunction(1, vm, vm.getClass(),
                "onBarcodeScanned", "onBarcodeScanned(Ljava/lang/String;)V", 0, 0, 9))
                .analyze(app.scan.BarcodeAnalyzerTest.frame(BARCODE, 1920, 1080, 0));
        awaitPaced("the stock-out row", () -> list(out, R.id.rv_products).getChildCount() == 1);
        // The count beside the confirm button updates after the row appears, hence a second wait.
        await("the count", () -> "1".equals(((TextView) out.findViewById(R.id.tv_scan_count)).getText().toString()));
    }

    @Test
    public void plusThenDeleteALine() {
        StockOutScanActivity out = stockOutOne();
        pause();
        // Stock 2, the pick leaves 1, and this plus makes the line quantity 2 and the stock 0.
        list(out, R.id.rv_products).getChildAt(0).findViewById(R.id.btn_plus).performClick();
        awaitPaced("quantity 2", () -> "2".equals(quantity(out)));
        list(out, R.id.rv_products).getChildAt(0).performLongClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_positive).performClick();
        // Deleting the line gives back both of its units: 0 + 2 = 2 in stock.
        await("the line deleted", () -> number("SELECT count(*) FROM stock_out_item") == 0);
        await("the stock given back", () -> number("SELECT stockQuantity FROM product") == 2);
    }

    @Test
    public void minusTakesOneBackButNotTheLastOne() throws Exception {
        // Signs in with a store before stocking, so that the quantity edit queues a STOCK_ADJUST
        // for sync, which the last wait checks.
        com.cyrorio.cyravia.ui.stocktake.StocktakeJobsTest.signedInWithStore("13800028001");
        StockOutScanActivity out = stockOutOne();
        pause();
        // At quantity 1 this minus must change nothing: the line stays and the next plus reaches 2
        // rather than re-adding a line.
        list(out, R.id.rv_products).getChildAt(0).findViewById(R.id.btn_minus).performClick();
        pause();
        list(out, R.id.rv_products).getChildAt(0).findViewById(R.id.btn_plus).performClick();
        awaitPaced("quantity 2", () -> "2".equals(quantity(out)));
        list(out, R.id.rv_products).getChildAt(0).findViewById(R.id.btn_minus).performClick();
        awaitPaced("quantity 1", () -> "1".equals(quantity(out)));
        // Trace: stock 2, the pick leaves 1, the refused minus leaves 1, the plus takes it to 0,
        // and the minus gives one back, so stock is 1 with a single line of quantity 1.
        await("one given back", () -> number("SELECT stockQuantity FROM product") == 1);
        assertEquals(1, number("SELECT count(*) FROM stock_out_item"));
        // The ledger's line: one back as an edit of the line (not 删除出库商品).
        await("the ledger's line queued", () -> number("SELECT count(*) FROM sync_queue WHERE op = 'STOCK_ADJUST' AND payloadJson LIKE '%\"delta\":1,\"reason\":\"OUT_ITEM_EDIT\"%'") == 1);
    }

    @Test
    public void overStockAsksThenForcesTheStockOut() {
        scanOne();
        StockOutScanActivity out = pickOnce();
        // The single unit is already out, so the next plus exceeds the stock.
        await("none left in stock", () -> number("SELECT stockQuantity FROM product") == 0);
        pause();
        list(out, R.id.rv_products).getChildAt(0).findViewById(R.id.btn_plus).performClick();
        // The over-stock confirm is recognised by its btn_confirm_positive button.
        awaitPaced("the over-stock confirm", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_positive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_positive).performClick();
        // After the forced plus the line holds 2, of which 1 is over stock, and stock stays at 0
        // rather than going negative.
        await("the forced line", () -> number("SELECT overStockQty FROM stock_out_item") == 1);
        assertEquals(2, number("SELECT quantity FROM stock_out_item"));
        assertEquals(0, number("SELECT stockQuantity FROM product"));
    }

    @Test
    public void recordsDeleteARecordRestoringItsStockAndOpenTheDaySummary() {
        stockOutOne();
        // Two in stock and one picked leaves 1 before the record is deleted.
        await("one left in stock", () -> number("SELECT stockQuantity FROM product") == 1);
        StockOutRecordsActivity records = open(StockOutRecordsActivity.class, new android.content.Intent());
        await("today's record", () -> list(records, R.id.rv_records).getChildCount() == 1);
        pause();
        records.findViewById(R.id.layout_total_entry).performClick();
        idle();
        // The day summary opens from the records screen before the delete; follow asserts it was
        // started.
        follow(records, StockOutSummaryActivity.class);
        pause();
        list(records, R.id.rv_records).getChildAt(0).performLongClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) confirm.findViewById(R.id.cb_confirm_option)).setChecked(true);
        pause();
        confirm.findViewById(R.id.btn_confirm_positive).performClick();
        await("the record deleted", () -> number("SELECT count(*) FROM stock_out_record") == 0);
        assertEquals(2, number("SELECT stockQuantity FROM product"));
    }

    @Test
    public void finishOpensTheOrderThatSavesAnImage() {
        StockOutScanActivity out = stockOutOne();
        pause();
        out.findViewById(R.id.layout_manual_appbar).findViewById(R.id.iv_action).performClick();
        idle();
        StockOutResultActivity result = follow(out, StockOutResultActivity.class);
        await("the order's row", () -> list(result, R.id.rv_items).getChildCount() == 1);
        pause();
        // The result screen is shown once its single row appears, and ResultJobsTest.savesAnImage
        // then checks the image save.
        ResultJobsTest.savesAnImage(result);
        // The stock tab's out side counts today's order (its records threw in the tab's combine).
        com.cyrorio.cyravia.ui.main.MainActivity main = startMain();
        main.findViewById(R.id.nav_stock_in).performClick();
        pause();
        main.findViewById(R.id.tv_segment_out).performClick();
        // The main screen is started again and put on the out segment; its summary text must end
        // with the stock_out_today_count text for one order.
        await("today's order on the stock tab", () -> ((TextView) main.findViewById(R.id.tv_summary)).getText().toString()
                .endsWith(app().getString(R.string.stock_out_today_count, 1)));
    }
}
