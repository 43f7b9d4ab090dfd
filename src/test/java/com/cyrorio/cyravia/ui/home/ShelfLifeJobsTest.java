/*
 * Tests for the shelf-life screens: a product's batch page, the view-mode popup reached from the
 * home expiring list, editing a batch by production date, handling batches from the product page,
 * the expired list and the range query, recreating the all-records screen, and switching tabs
 * while a load is running. scalar, handleAsDiscard and productPage are package-level helpers;
 * ShelfLifeBatchJobsTest and StockAdviceJobsTest also use scalar. Each test checks its result in
 * the database through scalar, or in the list adapter.
 */
package com.cyrorio.cyravia.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeActivity;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.cyrorio.cyravia.ui.home.HomeJobsTest.db;
import static com.cyrorio.cyravia.ui.home.HomeJobsTest.seedBatch;
import static org.junit.Assert.assertEquals;

/** Shelf-life screens SL1-SL4: a product's batches, all records by mode, the range query. */
public class ShelfLifeJobsTest extends AppTest {

    static long scalar(String sql) {
        try (Cursor c = db().getOpenHelper().getReadableDatabase().query(sql)) {
            // Returns -1 when the query yields no row or a NULL first column. A count query always
            // yields one row, so it returns the count itself.
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : -1;
        }
    }

    /** Picks "discard" in the open handle dialog and confirms it. */
    static void handleAsDiscard() {
        // idle first, so the handle dialog opened by the caller's click is showing before it is
        // read as the latest dialog.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The reason must be picked before confirming, and both clicks go to the same dialog.
        dialog.findViewById(R.id.btn_reason_discard).performClick();
        dialog.findViewById(R.id.btn_handle_confirm).performClick();
    }

    static ShelfLifeActivity productPage(long productId) {
        consent();
        // The product id is passed as a long extra under "productId".
        return open(ShelfLifeActivity.class, new Intent().putExtra("productId", productId));
    }

    @Test
    public void productPageShowsTheProductAndItsBatch() {
        long productId = seedBatch("Yogurt", 5);
        ShelfLifeActivity activity = productPage(productId);
        RecyclerView list = activity.findViewById(R.id.rv_records);
        await("batch row", () -> list.getChildCount() >= 1);
        TextView name = activity.findViewById(R.id.tv_summary_name);
        // Waiting for the name confirms that the page loaded this product and not just any row.
        await("product summary", () -> name.getText().toString().contains("Yogurt"));
    }

    @Test
    public void viewModeIconOfAProductsShelfLifeOpensItsPopup() {
        seedBatch("Tofu", 2);
        com.cyrorio.cyravia.ui.main.MainActivity home = HomeJobsTest.home();
        RecyclerView expiring = home.findViewById(R.id.rv_expiring);
        // Exactly one expiring row on home: the batch seeded 2 days ahead.
        await("expiring row", () -> expiring.getChildCount() == 1);
        expiring.getChildAt(0).performClick();
        ShelfLifeActivity activity = follow(home, ShelfLifeActivity.class);
        activity.findViewById(R.id.iv_action).performClick();
        idle();
        // The popup is found through the application shadow's latest PopupWindow, not through the
        // activity's views.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf((android.app.Application) app()).getLatestPopupWindow();
        org.junit.Assert.assertTrue(popup.isShowing());
        assertEquals("按商品查看", ((TextView) popup.getContentView().findViewById(R.id.tv_mode_item)).getText().toString());
    }

    @Test
    public void editingABatchByProductionDateStoresIt() {
        ShelfLifeActivity activity = productPage(seedBatch("Cheese", 5));
        RecyclerView list = activity.findViewById(R.id.rv_records);
        TextView name = activity.findViewById(R.id.tv_summary_name);
        await("batch and summary", () -> list.getChildCount() >= 1 && name.getText().length() > 0);
        list.getChildAt(0).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Shelf-life mode is selected first, and then the production date is picked in that mode.
        dialog.findViewById(R.id.btn_mode_shelf_life).performClick();
        dialog.findViewById(R.id.tv_pick_production).performClick();
        idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirm is clicked on the edit dialog kept above, since the date picker was the latest
        // dialog.
        dialog.findViewById(R.id.btn_confirm).performClick();
        await("production date saved", () -> scalar("SELECT count(*) FROM stock_life_record WHERE productionDate IS NOT NULL") == 1);
    }

    @Test
    public void handlingABatchMovesItToHistory() {
        ShelfLifeActivity activity = productPage(seedBatch("Juice", 5));
        RecyclerView list = activity.findViewById(R.id.rv_records);
        await("batch row", () -> list.getChildCount() >= 1);
        // The handle action is a view inside the row, not the row itself, so a tap on the row
        // would open the edit dialog instead.
        list.getChildAt(0).findViewById(R.id.layout_expire_action).performClick();
        handleAsDiscard();
        await("batch handled", () -> scalar("SELECT count(*) FROM stock_life_record WHERE handledReason = 'DISCARD'") == 1);
        // A handled batch leaves the monitoring list, so with one batch seeded the adapter ends up
        // empty.
        await("monitoring list empty", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void expiredListHandlesTheSelectedBatches() {
        // -2 days seeds a batch that has already expired.
        seedBatch("Ham", -2);
        consent();
        // The startExpired extra opens the screen on its expired list.
        AllShelfLifeActivity activity = open(AllShelfLifeActivity.class, new Intent().putExtra("startExpired", true));
        RecyclerView list = activity.findViewById(R.id.rv_expiring);
        await("expired row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Select-all must run before batch handle, so that the handle dialog acts on the seeded
        // row.
        activity.findViewById(R.id.btn_batch_select_all).performClick();
        idle();
        activity.findViewById(R.id.btn_batch_handle).performClick();
        handleAsDiscard();
        await("batch handled", () -> scalar("SELECT count(*) FROM stock_life_record WHERE handledAt IS NOT NULL") == 1);
    }

    @Test
    public void rangeQueryListsTheBatchDueAndHandlesIt() {
        seedBatch("Eggs", 3);
        consent();
        // The WITHIN_7 preset covers the batch seeded 3 days ahead.
        ShelfLifeQueryActivity activity = open(ShelfLifeQueryActivity.class, new Intent().putExtra("startPreset", "WITHIN_7"));
        RecyclerView list = activity.findViewById(R.id.rv_results);
        // The row may be laid out before its action button exists, so the await also waits for the
        // button.
        await("result row", () -> list.getChildCount() >= 1 && list.getChildAt(0).findViewById(R.id.btn_expire_action) != null);
        list.getChildAt(0).findViewById(R.id.btn_expire_action).performClick();
        handleAsDiscard();
        await("batch handled", () -> scalar("SELECT count(*) FROM stock_life_record WHERE handledReason = 'DISCARD'") == 1);
        // Checks that no unhandled batch is left, besides the count of discarded ones.
        assertEquals(0, scalar("SELECT count(*) FROM stock_life_record WHERE handledAt IS NULL"));
    }

    @Test
    public void allRecordsScreenSurvivesBeingRecreated() {
        consent();
        AllShelfLifeActivity activity = open(AllShelfLifeActivity.class, new Intent());
        // The test passes if recreate followed by the pending work run by idle throws nothing.
        activity.recreate();
        idle();
    }

    @Test
    public void expiredTabTappedWhileHistoryLoadsListsTheExpiredBatch() {
        ShelfLifeActivity activity = productPage(seedBatch("Milk", -2));
        RecyclerView list = activity.findViewById(R.id.rv_records);
        // The two tab clicks run back to back with no idle, so expired is chosen while the history
        // load is still pending, and the await needs the expired batch to end up listed.
        activity.findViewById(R.id.btn_tab_history).performClick();
        activity.findViewById(R.id.btn_tab_expired).performClick();
        await("expired batch row", () -> list.getAdapter().getItemCount() > 0);
    }
}
