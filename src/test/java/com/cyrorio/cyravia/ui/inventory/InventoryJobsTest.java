/*
 * Tests for the inventory tab. They cover the product list and its search, sorting by stock and by
 * low stock, the name shown with its remark, scan-to-search, the valuation and detail screens,
 * adjusting stock from a row, starting a stocktake with and without a cloud account, the empty
 * state's add action, and group chips. Products are written straight into the app's database with
 * addProduct, and inventoryTab starts the main screen after consent and moves to the inventory
 * tab. Rows are read through rowName, and popups through latestPopup. db and addProduct are public
 * and are also used by BatchJobsTest.
 */
package com.cyrorio.cyravia.ui.inventory;

import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.di.AppComponent2;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.CyraViaApp;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.data.local.AppDatabase;
import com.cyrorio.cyravia.ui.main.MainActivity;
import com.cyrorio.cyravia.ui.stockin.StockInScanActivity;
import com.cyrorio.cyravia.ui.valuation.InventoryValuationActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Inventory tab jobs I1-I7 (I5 refused without a cloud account, and a full count started with one): the product list, its search, group chips and sort, and the screens its buttons open (I7 with the stock-in tutorial). */
public class InventoryJobsTest extends AppTest {

    public static AppDatabase db() {
        // The database comes from the provider on the app's DI component, so tests read and write
        // the same instance the screens use.
        return (AppDatabase) ((AppComponent2) ((CyraViaApp) app()).a()).database.get();
    }

    /** A product as a finished stock-in leaves it in the app's database. */
    public static long addProduct(String barcode, String name, int stock) {
        ContentValues v = new ContentValues();
        v.put("barcode", barcode);
        v.put("name", name);
        // remarkName and memo are empty strings, not NULL.
        v.put("remarkName", "");
        v.put("memo", "");
        v.put("shelfLifeValue", 12);
        v.put("shelfLifeUnit", "m");
        v.put("stockQuantity", stock);
        v.put("createTime", System.currentTimeMillis());
        v.put("updateTime", System.currentTimeMillis());
        SupportSQLiteDatabase w = db().getOpenHelper().getWritableDatabase();
        // insert returns the new row id, or -1 if the insert fails, and callers use it as the
        // product id.
        return w.insert("product", 0, v);
    }

    static MainActivity inventoryTab() {
        // A pause before the tab click gives the started screen time to settle, and idle
        // afterwards lets the tab switch run.
        MainActivity activity = startAfterConsent();
        pause();
        activity.findViewById(R.id.nav_inventory).performClick();
        idle();
        return activity;
    }

    static RecyclerView products(MainActivity activity) {
        return activity.findViewById(R.id.rv_products);
    }

    static String rowName(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The holder is null while the row is not laid out, so the message names the position that
        // was missing.
        assertNotNull("no row " + position, holder);
        return ((TextView) holder.itemView.findViewById(R.id.tv_product_name)).getText().toString();
    }

    @Test
    public void listShowsProductsAndSearchFiltersThem() {
        addProduct("6901234567892", "Green tea", 5);
        addProduct("6909876543210", "Rice crackers", 2);
        MainActivity activity = inventoryTab();
        RecyclerView list = products(activity);
        await("two rows", () -> list.getAdapter().getItemCount() == 2);
        ((EditText) activity.findViewById(R.id.et_search)).setText("crack");
        await("one row", () -> list.getAdapter().getItemCount() == 1);
        // idle binds the filtered row before its name is read.
        idle();
        assertEquals("Rice crackers", rowName(list, 0));
    }

    @Test
    public void sortPopupOrdersByStock() {
        addProduct("6901234567892", "Few", 1);
        addProduct("6909876543210", "Many", 9);
        MainActivity activity = inventoryTab();
        RecyclerView list = products(activity);
        await("two rows", () -> list.getAdapter().getItemCount() == 2);
        // By stock, highest first: Many (9) comes before Few (1).
        sortBy(activity, R.id.tv_sort_stock_desc);
        await("sorted by stock", () -> list.findViewHolderForAdapterPosition(0) != null && "Many".equals(rowName(list, 0)));
    }

    @Test
    public void lowStockSortKeepsEveryRowUnderTheAlertLevelFirst() {
        addProduct("6901234567892", "Few", 1);
        long more = addProduct("6909876543210", "More", 4);
        // Only More has an alert level: 5, with stock 4, so it is under its level. Few has less
        // stock but no level, so a sort by plain stock would put Few first, while this sort must
        // put More first.
        db().getOpenHelper().getWritableDatabase().execSQL("UPDATE product SET lowStockThreshold = 5 WHERE id = ?", new Object[]{more});
        MainActivity activity = inventoryTab();
        RecyclerView list = products(activity);
        await("two rows", () -> list.getAdapter().getItemCount() == 2);
        sortBy(activity, R.id.tv_sort_low_stock);
        await("sorted with the one under its alert level first", () -> list.findViewHolderForAdapterPosition(0) != null && "More".equals(rowName(list, 0)));
        assertEquals(2, list.getAdapter().getItemCount());
        // Both products stay listed, and Few comes after the row under its alert level.
        assertEquals("Few", rowName(list, 1));
    }

    @Test
    public void rowShowsTheNameWithItsRemark() {
        long id = addProduct("6901234567892", "Green tea 550ml", 5);
        db().getOpenHelper().getWritableDatabase().execSQL("UPDATE product SET remarkName = 'GT' WHERE id = ?", new Object[]{id});
        MainActivity activity = inventoryTab();
        RecyclerView list = products(activity);
        await("a laid-out row", () -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        // The remark is shown in parentheses before the name.
        assertEquals("(GT)Green tea 550ml", rowName(list, 0)); // as the product detail names it
    }

    /** Picks [option] in the sort popup of the inventory tab. */
    static void sortBy(MainActivity activity, int option) {
        pause();
        // A pause before opening the popup, idle so it shows, and another pause after the pick so
        // the new order can load.
        activity.findViewById(R.id.btn_sort).performClick();
        idle();
        latestPopup().findViewById(option).performClick();
        pause();
    }

    static View latestPopup() {
        // The popup is taken from the application shadow, since it is not part of the activity's
        // view tree.
        android.widget.PopupWindow window = org.robolectric.Shadows.shadowOf((android.app.Application) app()).getLatestPopupWindow();
        assertNotNull("no popup", window);
        return window.getContentView();
    }

    /** Whether a view of the activity shows this text. */
    static boolean shows(android.app.Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText in FIND_VIEWS_WITH_TEXT mode matches views whose text contains the
        // string, ignoring case, so part of a name is enough.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    static com.cyrorio.cyravia.ui.scan.ScanFragment scanFragment(androidx.fragment.app.FragmentManager manager) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            // Depth-first search: each fragment is checked, then its child fragments. The first
            // ScanFragment found is returned, or null if there is none.
            com.cyrorio.cyravia.ui.scan.ScanFragment found = f instanceof com.cyrorio.cyravia.ui.scan.ScanFragment
                    ? (com.cyrorio.cyravia.ui.scan.ScanFragment) f : scanFragment(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void scanSearchFillsTheSearchWithTheScannedBarcode() {
        addProduct("6901234567892", "Green tea", 5);
        addProduct("6909876543210", "Rice crackers", 2);
        MainActivity activity = inventoryTab();
        RecyclerView list = products(activity);
        await("two rows", () -> list.getAdapter().getItemCount() == 2);
        pause();
        activity.findViewById(R.id.btn_scan_search).performClick();
        idle();
        // The start request is peeked, not taken, before follow, because receiveResult needs that
        // same intent below.
        android.content.Intent started = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
        StockInScanActivity scan = follow(activity, StockInScanActivity.class);
        // The scan-only screen hands back the first barcode its camera reads (the analyzer's ScanViewModel.onBarcodeScanned).
        app.scan.ScanNamesKt.onBarcodeScanned(scanFragment(scan.getSupportFragmentManager()).getScanViewModel(), "6909876543210");
        // The scanner finishes on its own after handing back the barcode.
        await("the scanner closes", scan::isFinishing);
        // The scan screen's result code and intent are passed back by hand to the request captured
        // above, which is how the search field gets the barcode.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(started,
                org.robolectric.Shadows.shadowOf(scan).getResultCode(), org.robolectric.Shadows.shadowOf(scan).getResultIntent());
        await("one row", () -> list.getAdapter().getItemCount() == 1);
        // The search field holds the scanned barcode, which also leaves one matching row.
        assertEquals("6909876543210", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
    }

    @Test
    public void valuationButtonOpensValuation() {
        MainActivity activity = inventoryTab();
        pause();
        activity.findViewById(R.id.btn_valuation).performClick();
        idle();
        follow(activity, InventoryValuationActivity.class);
    }

    @Test
    public void rowTapOpensProductDetail() {
        addProduct("6901234567892", "Green tea", 5);
        MainActivity activity = inventoryTab();
        RecyclerView list = products(activity);
        await("a row", () -> list.getAdapter().getItemCount() == 1);
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        ProductDetailActivity detail = follow(activity, ProductDetailActivity.class);
        await("name shown", () -> shows(detail, "Green tea"));
    }

    @Test
    public void rowAdjustChangesStockAndQueuesItForSync() throws Exception {
        long id = addProduct("6901234567892", "Green tea", 5);
        MainActivity activity = inventoryTab();
        // Sign-in with a store happens after the tab opens but before the adjust, so the adjust is
        // made as a signed-in user.
        com.cyrorio.cyravia.ui.stocktake.StocktakeJobsTest.signedInWithStore("13800000065");
        RecyclerView list = products(activity);
        await("a laid-out row", () -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        idle();
        pause();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_product_adjust).performClick();
        idle();
        // Adding 3 to the stock of 5 gives the 8 awaited next.
        ProductJobsTest.adjustBy("3");
        await("stock 8", () -> "8".equals(ProductJobsTest.column(id, "stockQuantity")));
        // The row text must equal the stock_count_fmt format for 8, so the list is refreshed as
        // well as the database.
        await("the row shows stock 8", () -> list.findViewHolderForAdapterPosition(0) != null && app().getString(R.string.stock_count_fmt, 8)
                .equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_product_stock)).getText().toString()));
        // Exactly one STOCK_ADJUST entry: none means nothing was queued, and two means it was
        // queued twice.
        await("one STOCK_ADJUST op queued", () -> {
            try (android.database.Cursor c = db().getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM sync_queue WHERE op = 'STOCK_ADJUST'")) {
                return c.moveToFirst() && c.getInt(0) == 1;
            }
        });
    }

    @Test
    public void stocktakeWithoutCloudAccountIsRefused() {
        MainActivity activity = inventoryTab();
        pause();
        activity.findViewById(R.id.btn_stocktake_entry).performClick();
        idle();
        // With no sign-in, the only result is this toast.
        assertEquals(app().getString(R.string.cloud_account_required), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null when no screen was started.
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void stocktakeEntryStartsAFullCount() throws Exception {
        addProduct("6901234567892", "Green tea", 5);
        MainActivity activity = inventoryTab();
        com.cyrorio.cyravia.ui.stocktake.StocktakeJobsTest.signedInWithStore("13800009132");
        pause();
        activity.findViewById(R.id.btn_stocktake_entry).performClick();
        idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_entry_first).performClick();
        // The count screen is started asynchronously after the dialog choice, so the test waits
        // for the start request.
        await("the count screen started", () -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        com.cyrorio.cyravia.ui.stocktake.StocktakeCountActivity count = follow(activity, com.cyrorio.cyravia.ui.stocktake.StocktakeCountActivity.class);
        try (android.database.Cursor c = db().getOpenHelper().getReadableDatabase()
                .query("SELECT mode FROM stocktake_draft WHERE id = ?", new Object[]{count.getIntent().getLongExtra("draftId", -1)})) {
            assertTrue(c.moveToFirst());
            assertEquals("full", c.getString(0)); // LedgerScope.FULL as the database stores it
        }
    }

    @Test
    public void emptyAddGoesToTheStockTab() {
        MainActivity activity = inventoryTab();
        View empty = activity.findViewById(R.id.layout_empty);
        // The empty state shows only when there are no products, and this test adds none.
        await("empty state", () -> empty.getVisibility() == View.VISIBLE);
        pause();
        empty.findViewById(R.id.state_empty_action).performClick();
        idle();
        // The add action switches to the stock-in tab, checked by its fragment's class name.
        assertEquals("StockInFragment", currentTab(activity).getClass().getSimpleName());
        com.cyrorio.cyravia.ui.tutorial.TutorialUiState tutorial =
                (com.cyrorio.cyravia.ui.tutorial.TutorialUiState) com.cyrorio.cyravia.ui.tutorial.TutorialManager.stateFlow.getValue();
        assertEquals(com.cyrorio.cyravia.ui.tutorial.TutorialId.SCAN_IN, tutorial.tutorialId);
    }

    @Test
    public void groupChipShowsOnlyItsProducts() {
        long tea = addProduct("6901234567892", "Green tea", 5);
        addProduct("6909876543210", "Rice crackers", 2);
        String group;
        // The first group by sortOrder is used. This needs a product_group row to exist already;
        // with none, c.getLong fails.
        try (android.database.Cursor c = db().getOpenHelper().getReadableDatabase().query("SELECT id, name FROM product_group ORDER BY sortOrder LIMIT 1")) {
            c.moveToFirst();
            // Only the tea is linked to the group, so the chip should filter the list down to it.
            db().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO product_group_relation (productId, groupId) VALUES (?, ?)", new Object[]{tea, c.getLong(0)});
            group = c.getString(1);
        }
        MainActivity activity = inventoryTab();
        RecyclerView list = products(activity);
        await("two rows", () -> list.getAdapter().getItemCount() == 2);
        RecyclerView chips = activity.findViewById(R.id.rv_groups);
        // The chip at position 1 is expected to be this first group, as the assertion on its text
        // checks.
        await("the group's chip", () -> chips.findViewHolderForAdapterPosition(1) != null);
        TextView chip = (TextView) chips.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(group, chip.getText().toString());
        pause();
        chip.performClick();
        await("one row", () -> list.getAdapter().getItemCount() == 1);
        idle();
        // After filtering, the only row is the linked product.
        assertEquals("Green tea", rowName(list, 0));
    }
}
