/*
 * Builds a stock-in order by scanning one product, opens its result screen, and drives the print
 * menu, check, price-fill and row actions from it. order() relies on the newest stock_in_record
 * row being the one scanOne just wrote; printMenu and printMethod pick entries by position, so
 * their indexes follow the popup and method-list order. The ticket test runs a loopback server
 * socket as the printer and inspects the bytes the app sends. StockInRecordJobsTest supplies the
 * barcode, SQL lookups and list access.
 */
package com.cyrorio.cyravia.ui.result;

import android.app.Activity;
import android.app.Dialog;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.hilt.util.StockDialogs;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.document.PrintPreviewActivity;
import com.cyrorio.cyravia.ui.inventory.ProductDetailActivity;
import com.cyrorio.cyravia.ui.pricing.PriceFillActivity;
import com.cyrorio.cyravia.ui.stockin.StockInCheckActivity;
import com.cyrorio.cyravia.ui.stockin.StockInResultActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cyrorio.cyravia.ui.stockin.StockInRecordJobsTest.BARCODE;
import static com.cyrorio.cyravia.ui.stockin.StockInRecordJobsTest.list;
import static com.cyrorio.cyravia.ui.stockin.StockInRecordJobsTest.number;
import static com.cyrorio.cyravia.ui.stockin.StockInRecordJobsTest.scanOne;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A stock-in order (StockInResultActivity): save as image and ticket printing (R2), check goods (R3, R7), missing prices (R4), rows (R5; the row's bell opens the same monitor as the scan page's, StockInRecordJobsTest), A4 preview (R6; PrintManager itself is not there under Robolectric). */
public class ResultJobsTest extends AppTest {

    static StockInResultActivity order() {
        scanOne();
        // max(id) picks the record that scanOne just wrote.
        long recordId = number("SELECT max(id) FROM stock_in_record");
        StockInResultActivity result = open(StockInResultActivity.class, StockDialogs.stockInResultIntent(app(), recordId));
        // One scanned product gives exactly one row in the order.
        await("the order's row", () -> list(result, R.id.rv_items).getChildCount() == 1);
        pause();
        return result;
    }

    /** The print icon's popup: 0 saves as image, 1 prints. */
    static void printMenu(Activity a, int option) {
        a.findViewById(R.id.appbar).findViewById(R.id.iv_action).performClick();
        idle();
        // The latest popup window shown in the app is the print icon's menu; option is the index
        // of its child to click.
        PopupWindow popup = Shadows.shadowOf((android.app.Application) app()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(option).performClick();
        idle();
    }

    /** The print method list: 0 is A4, 1 is ticket. */
    static void printMethod(int method) {
        Dialog methods = ShadowDialog.getLatestDialog();
        ((ViewGroup) methods.findViewById(R.id.list_container)).getChildAt(method).performClick();
        idle();
    }

    public static void savesAnImage(Activity a) {
        printMenu(a, 0);
        // Waits for the saved-image toast as the latest toast.
        await("the saved image", () -> app().getString(R.string.order_image_saved).equals(ShadowToast.getTextOfLatestToast()));
        // The first insert recorded by the content resolver must target external images, where the
        // picture is saved.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                Shadows.shadowOf(app().getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void saveAsImage() {
        savesAnImage(order());
    }

    @Test
    public void ticketGoesToThePrinterTheUserTyped() throws Exception {
        StockInResultActivity result = order();
        // Port 0 lets the system pick a free port, backlog 1, bound to loopback; the try block
        // closes the socket when the test ends.
        try (ServerSocket printer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // Accepts one connection on another thread and reads until the app closes it, so the
            // future completes only once the whole job has arrived.
            CompletableFuture<byte[]> received = CompletableFuture.supplyAsync(() -> {
                try (Socket s = printer.accept(); InputStream in = s.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    in.transferTo(bytes);
                    return bytes.toByteArray();
                } catch (java.io.IOException e) {
                    throw new RuntimeException(e);
                }
            });
            printMenu(result, 1);
            // Picks the ticket method, then the dialog takes the host and the port the printer
            // socket listens on.
            printMethod(1);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_print_host)).setText("127.0.0.1");
            ((EditText) dialog.findViewById(R.id.et_print_port)).setText(String.valueOf(printer.getLocalPort()));
            pause();
            dialog.findViewById(R.id.btn_print_do).performClick();
            await("the print job", received::isDone);
            // The future is already done, so get returns at once; the one-second bound only guards
            // the call.
            byte[] bytes = received.get(1, TimeUnit.SECONDS);
            // The job must begin with the bytes 27 and 64.
            assertArrayEquals(new byte[]{27, 64}, java.util.Arrays.copyOf(bytes, 2));
            // Decoded as GBK, the job must contain the scanned barcode.
            assertTrue(new String(bytes, "GBK").contains(BARCODE));
        }
    }

    @Test
    public void a4OpensThePreview() {
        StockInResultActivity result = order();
        printMenu(result, 1);
        printMethod(0);
        PrintPreviewActivity preview = follow(result, PrintPreviewActivity.class);
        // The print icon hands the pages to PrintManager, which Robolectric does not provide (PRINT_SERVICE is null).
        androidx.viewpager2.widget.ViewPager2 pages = preview.findViewById(R.id.vp_pages);
        // The pager must hold one rendered page for this one-row order.
        await("the rendered A4 page", () -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 1);
    }

    @Test
    public void checkBillOpensTheCheckAndTicksARow() {
        StockInResultActivity result = order();
        // The check button is found by position: it is the sibling just before the print icon's
        // parent in the app bar, and its first child takes the click.
        View print = (View) result.findViewById(R.id.appbar).findViewById(R.id.iv_action).getParent();
        ViewGroup bar = (ViewGroup) print.getParent();
        ((ViewGroup) bar.getChildAt(bar.indexOfChild(print) - 1)).getChildAt(0).performClick();
        idle();
        StockInCheckActivity check = follow(result, StockInCheckActivity.class);
        // The check screen gets the same record id in the "recordId" extra.
        assertEquals(number("SELECT max(id) FROM stock_in_record"), check.getIntent().getLongExtra("recordId", 0));
        pause();
        // A guide dialog comes first; its OK button stores guide_shown in the "stock_in_check"
        // preferences.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_check_guide_ok).performClick();
        assertTrue(app().getSharedPreferences("stock_in_check", 0).getBoolean("guide_shown", false));
        await("the row to check", () -> list(check, R.id.rv_check).getChildCount() == 1);
        pause();
        list(check, R.id.rv_check).getChildAt(0).performClick();
        // Clicking the row ticks it, and the undo bar then names the product, unit and count.
        await("the row ticked", () -> ((CheckBox) list(check, R.id.rv_check).getChildAt(0)).isChecked());
        assertEquals("已核对：Milk/个 × 1", ((TextView) check.findViewById(R.id.tv_check_undo_label)).getText().toString());
        assertTrue(check.findViewById(R.id.btn_check_undo).isShown());
    }

    @Test
    public void missingPriceOpensPriceFillForThisOrdersProducts() {
        StockInResultActivity result = order();
        assertTrue(result.findViewById(R.id.layout_missing_price_tip).isShown());
        result.findViewById(R.id.btn_missing_price_fill).performClick();
        idle();
        PriceFillActivity fill = follow(result, PriceFillActivity.class);
        // scopeProductIds must hold exactly the scanned product's id, so price fill covers only
        // this order's product.
        assertArrayEquals(new long[]{number("SELECT id FROM product WHERE barcode = '" + BARCODE + "'")},
                fill.getIntent().getLongArrayExtra("scopeProductIds"));
    }

    @Test
    public void rowOpensTheProduct() {
        StockInResultActivity result = order();
        list(result, R.id.rv_items).getChildAt(0).performClick();
        // Waits until the row click has started an activity, then checks it is the product page
        // for the scanned barcode's product.
        await("the product page", () -> Shadows.shadowOf(result).peekNextStartedActivity() != null);
        assertEquals(number("SELECT id FROM product WHERE barcode = '" + BARCODE + "'"),
                follow(result, ProductDetailActivity.class).getIntent().getLongExtra("extra_product_id", 0));
    }
}
