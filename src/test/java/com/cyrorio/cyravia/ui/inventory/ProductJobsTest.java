/*
 * Robolectric tests drive the product detail, editor, archive, group and valuation screens by
 * clicking their views, then check the outcome with raw SQL against the database that
 * InventoryJobsTest exposes. Most tests call consent, seed a product through addProduct, open a
 * screen, and wait on a labelled condition until the UI or a stored column matches before clicking
 * on. Static helpers here build shared starting states, such as a loaded detail screen or an
 * editor holding an unsaved rename, and read single columns or group ids back; the ledger tests
 * reuse several of them. Dialogs are taken as the latest one Robolectric's shadows recorded, so
 * each dialog helper must run right after the click that opens that dialog.
 */
package com.cyrorio.cyravia.ui.inventory;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;

import org.junit.Test;

import static com.cyrorio.cyravia.ui.inventory.InventoryJobsTest.addProduct;
import static com.cyrorio.cyravia.ui.inventory.InventoryJobsTest.db;
import static org.junit.Assert.assertEquals;

/** Product sub-screens: P1/P4 detail and its stock adjust, P5-P7 what it opens, E1 edit a product (and its unsaved-changes check), A1 restore an archived product, G1 groups (and their drag to reorder), V1 valuation and its unpriced rows. */
public class ProductJobsTest extends AppTest {

    /**
     * Reads one column of the product row with this id as text, or null when no row matches. Only
     * the id is bound as a parameter; the column is spliced into the statement, so a caller may
     * pass any SQL expression, as the group test does with a subquery.
     */
    public static String column(long productId, String column) {
        try (Cursor c = db().getOpenHelper().getReadableDatabase()
                .query("SELECT " + column + " FROM product WHERE id = ?", new Object[]{productId})) {
            // SQLite hands integer columns back as text here, which is why callers compare against
            // strings such as "8" or "0".
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Types an amount into the open stock adjust sheet and confirms it. */
    public static void adjustBy(String amount) {
        // This only finds the stock adjust sheet when it is the most recently shown dialog, so
        // callers click the adjust button just before calling this.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_amount)).setText(amount);
        pause();
        sheet.findViewById(R.id.btn_adjust_confirm).performClick();
        idle();
    }

    @Test
    public void detailAdjustAddsStock() {
        consent();
        // The starting stock of 5 plus the adjust amount of 3 gives the 8 awaited below.
        long id = addProduct("6901234567892", "Green tea", 5);
        ProductDetailActivity detail = open(ProductDetailActivity.class,
                app.cyravia.support.StockHelpersKt.productDetailIntent(app(), id));
        // The adjust button is clicked only after the name appears, so the screen has loaded the
        // seeded product first.
        await("name shown", () -> InventoryJobsTest.shows(detail, "Green tea"));
        pause();
        detail.findViewById(R.id.btn_bottom_adjust).performClick();
        idle();
        adjustBy("3");
        await("stock 8", () -> "8".equals(column(id, "stockQuantity")));
    }

    /**
     * Opens the detail screen for the product and returns it once the name shows. The name awaited
     * is fixed, so the product must be called Green tea, as every caller seeds it.
     */
    public static ProductDetailActivity detailOf(long id) {
        ProductDetailActivity detail = open(ProductDetailActivity.class,
                app.cyravia.support.StockHelpersKt.productDetailIntent(app(), id));
        await("name shown", () -> InventoryJobsTest.shows(detail, "Green tea"));
        pause();
        return detail;
    }

    @Test
    public void detailEditOpensTheEditor() {
        consent();
        ProductDetailActivity detail = detailOf(addProduct("6901234567892", "Green tea", 5));
        detail.findViewById(R.id.btn_detail_edit).performClick();
        idle();
        // follow is handed the detail screen and the editor class the edit button is expected to
        // open.
        follow(detail, ProductEditActivity.class);
    }

    @Test
    public void detailImageShowsTheProduct() {
        consent();
        ProductDetailActivity detail = detailOf(addProduct("6901234567892", "Green tea", 5));
        detail.findViewById(R.id.iv_detail_thumb).performClick();
        idle();
        // The thumbnail tap shows an AlertDialog, and its title, read through the shadow, must be
        // the product name.
        android.app.AlertDialog image = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Green tea", org.robolectric.Shadows.shadowOf(image).getTitle().toString());
    }

    @Test
    public void detailViewAllOpensTheBatches() {
        consent();
        ProductDetailActivity detail = detailOf(addProduct("6901234567892", "Green tea", 5));
        detail.findViewById(R.id.btn_batch_view_all).performClick();
        idle();
        follow(detail, com.cyrorio.cyravia.ui.shelflife.ShelfLifeActivity.class);
    }

    @Test
    public void detailLedgerOpensTheStockLedger() {
        consent();
        ProductDetailActivity detail = detailOf(addProduct("6901234567892", "Green tea", 5));
        detail.findViewById(R.id.btn_stock_ledger).performClick();
        idle();
        follow(detail, com.cyrorio.cyravia.ui.ledger.StockLedgerActivity.class);
    }

    /** E1: the editor of product {@code id} ("Green tea"), its name changed to "Jasmine tea" and not saved yet. */
    static ProductEditActivity renamedInTheEditor(long id) {
        // The editor receives the product id in the extra_product_id extra. The rename is typed
        // only after the stored name appears in the field, so it lands after the field is filled.
        ProductEditActivity edit = open(ProductEditActivity.class, new Intent().putExtra("extra_product_id", id));
        EditText name = edit.findViewById(R.id.et_product_name);
        await("product loaded", () -> "Green tea".equals(name.getText().toString()));
        name.setText("Jasmine tea");
        pause();
        return edit;
    }

    @Test
    public void editSavesTheNewName() {
        consent();
        long id = addProduct("6901234567892", "Green tea", 5);
        ProductEditActivity edit = renamedInTheEditor(id);
        edit.findViewById(R.id.btn_edit_save).performClick();
        await("name saved", () -> "Jasmine tea".equals(column(id, "name")));
    }

    @Test
    public void detailShowsThePricesShelfLifeAndLowStockTheEditorSaved() {
        consent();
        // The typed prices are checked below in their stored form, each ten times the typed value:
        // 12.5 is stored as 125 and 8 as 80.
        long id = addProduct("6901234567892", "Green tea", 5);
        ProductEditActivity edit = renamedInTheEditor(id);
        ((EditText) edit.findViewById(R.id.et_retail_price)).setText("12.5");
        ((EditText) edit.findViewById(R.id.et_cost_price)).setText("8");
        ((EditText) edit.findViewById(R.id.et_low_stock)).setText("3");
        ((EditText) edit.findViewById(R.id.et_product_shelf_life)).setText("7");
        // The day unit button sets the unit for the shelf life of 7 typed above.
        edit.findViewById(R.id.btn_unit_day).performClick();
        pause();
        edit.findViewById(R.id.btn_edit_save).performClick();
        await("prices saved in tenths", () -> "125".equals(column(id, "retailPriceJiao")) && "80".equals(column(id, "costPriceJiao")));
        ProductDetailActivity detail = open(ProductDetailActivity.class, app.cyravia.support.StockHelpersKt.productDetailIntent(app(), id));
        android.widget.TextView price = detail.findViewById(R.id.tv_detail_price);
        // The detail screen formats the saved values back. The expected price text holds 12.5 and
        // 8, and the shelf life and low-stock rows hold 7 and 3 with their unit text.
        await("price shown", () -> "\u552e\u4ef7 \u00a512.5 \u00b7 \u8fdb\u4ef7 \u00a58".equals(price.getText().toString()));
        assertEquals("7\u5929", ((android.widget.TextView) detail.findViewById(R.id.tv_detail_shelf_life)).getText().toString());
        assertEquals("3 \u4ef6", ((android.widget.TextView) detail.findViewById(R.id.tv_detail_low_stock)).getText().toString());
        // The editor opened again shows the stored price as typed.
        ProductEditActivity again = open(ProductEditActivity.class, new Intent().putExtra("extra_product_id", id));
        EditText retail = again.findViewById(R.id.et_retail_price);
        await("retail price filled", () -> "12.5".equals(retail.getText().toString()));
    }

    @Test
    public void leavingTheEditorWithChangesAsksFirst() {
        consent();
        long id = addProduct("6901234567892", "Green tea", 5);
        ProductEditActivity edit = renamedInTheEditor(id);
        // The back press goes through the dispatcher. Because the name was changed, the editor
        // shows a confirm dialog instead of closing.
        edit.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Still not finishing proves the back press was held for the unsaved change.
        org.junit.Assert.assertFalse(edit.isFinishing());
        // Confirming leaves the editor, and the stored name stays Green tea, so leaving this way
        // discards the rename.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_positive).performClick();
        idle();
        org.junit.Assert.assertTrue(edit.isFinishing());
        assertEquals("Green tea", column(id, "name"));
    }

    @Test
    public void restoreBringsAnArchivedProductBack() {
        consent();
        long id = addProduct("6901234567892", "Green tea", 5);
        // The product is archived straight in the database, so the test starts from an archived
        // row without going through the archive screen.
        db().getOpenHelper().getWritableDatabase().execSQL("UPDATE product SET archived = 1 WHERE id = ?", new Object[]{id});
        ArchivedProductsActivity archived = open(ArchivedProductsActivity.class, new Intent());
        RecyclerView list = archived.findViewById(R.id.rv_archived);
        // A count of exactly 1 assumes the seeded product is the only archived one.
        await("archived row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        idle();
        pause();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_restore).performClick();
        // The restore is confirmed by the archived flag read back as "0", then by the toast text.
        await("restored", () -> "0".equals(column(id, "archived")));
        assertEquals(app().getString(R.string.restore_done), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The id of the group named so, or null (the database is seeded with the app's default groups). */
    static String groupId(String name) {
        // With duplicate names, this returns whichever matching row the query yields first. The
        // null on no match is what the delete test waits for.
        try (Cursor c = db().getOpenHelper().getReadableDatabase().query("SELECT id FROM product_group WHERE name = ?", new Object[]{name})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Types a name into the open group name dialog and confirms it. */
    static void nameGroup(String name) {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) org.robolectric.Shadows.shadowOf(dialog).getView()).setText(name);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The group's row, scrolled into view once the list holds it (null until then). */
    static android.view.View groupRow(GroupManageActivity manage, String name) {
        RecyclerView list = manage.findViewById(R.id.rv_groups);
        // Reads the adapter's own list to find the position, then scrolls there so a view holder
        // gets bound for it.
        java.util.List<app.inventory.ProductGroup> groups = ((app.inventory.ui.GroupAdapter) list.getAdapter()).groups;
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).name.equals(name)) {
                list.scrollToPosition(i);
                pause();
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                // This returns null while the holder is unbound or the name is not yet on screen,
                // so await can keep asking. A name absent from the list also ends in null below.
                return row != null && InventoryJobsTest.shows(manage, name) ? row.itemView : null;
            }
        }
        return null;
    }

    /** Long-presses the group's row and picks rename (0) or delete (1) in its action sheet. */
    static void groupAction(GroupManageActivity manage, String name, int item) {
        // The row is not checked for null here, so callers first await groupRow for the same name.
        groupRow(manage, name).performLongClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    @Test
    public void groupsAreCreatedRenamedAndDeleted() {
        consent();
        GroupManageActivity manage = open(GroupManageActivity.class, new Intent());
        pause();
        // The action icon opens the name dialog that nameGroup fills in.
        manage.findViewById(R.id.iv_action).performClick();
        idle();
        nameGroup("Drinks");
        await("the new group's row", () -> groupRow(manage, "Drinks") != null);
        // The id is taken before the rename, so the test can check that the rename keeps the same
        // row rather than adding one.
        String id = groupId("Drinks");
        groupAction(manage, "Drinks", 0);
        nameGroup("Snacks");
        await("renamed", () -> id.equals(groupId("Snacks")) && groupRow(manage, "Snacks") != null);
        groupAction(manage, "Snacks", 1);
        pause();
        // Delete asks for confirmation in a separate dialog, whose positive button is clicked
        // here.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_positive).performClick();
        await("deleted", () -> groupId("Snacks") == null);
    }

    /** A touch on the group list at this height, as the finger moves during a drag. */
    static void touch(RecyclerView list, int action, float y) {
        // The event has a down time of 0, the current time, and a fixed x of 10 at the given
        // height; it is recycled after dispatch to return it to the event pool.
        android.view.MotionEvent event = android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, 10, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void groupDraggedBelowTheNextIsSavedInThatOrder() {
        consent();
        GroupManageActivity manage = open(GroupManageActivity.class, new Intent());
        RecyclerView list = manage.findViewById(R.id.rv_groups);
        // Waiting for position 2 to be bound means at least three rows are laid out, leaving room
        // to drag the first row below the second.
        await("the first rows", () -> list.findViewHolderForAdapterPosition(2) != null);
        java.util.List<app.inventory.ProductGroup> groups = ((app.inventory.ui.GroupAdapter) list.getAdapter()).groups;
        String first = groups.get(0).name;
        String second = groups.get(1).name;
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The drag starts at the vertical centre of the first row.
        float y = row.getTop() + row.getHeight() / 2f;
        touch(list, android.view.MotionEvent.ACTION_DOWN, y);
        row.findViewById(R.id.btn_drag).performLongClick(); // the drag handle starts the drag
        // The three moves go 0.6, 1.2 and 1.8 row heights below that centre. The last one is 2.3
        // heights below the first row's top, past the second row's centre at 1.5 heights.
        for (int step = 1; step <= 3; step++) {
            touch(list, android.view.MotionEvent.ACTION_MOVE, y + step * row.getHeight() * 0.6f);
            idle();
        }
        // The drop happens at the same 1.8 row heights as the last move, so the finger does not
        // jump on release.
        touch(list, android.view.MotionEvent.ACTION_UP, y + row.getHeight() * 1.8f);
        pause();
        await("the new order saved", () -> {
            // The first two groups by sortOrder must come back swapped, second then first, which
            // shows the new order was written to the database.
            try (Cursor c = db().getOpenHelper().getReadableDatabase().query("SELECT name FROM product_group ORDER BY sortOrder LIMIT 2")) {
                return c.moveToFirst() && second.equals(c.getString(0)) && c.moveToNext() && first.equals(c.getString(0));
            }
        });
    }

    @Test
    public void valuationShowsTheTotalValue() {
        consent();
        long id = addProduct("6901234567892", "Green tea", 4);
        // The cost is written straight to the column, in the same tenfold form the editor test
        // shows with 8 stored as 80.
        db().getOpenHelper().getWritableDatabase().execSQL("UPDATE product SET costPriceJiao = 250 WHERE id = ?", new Object[]{id});
        com.cyrorio.cyravia.ui.valuation.InventoryValuationActivity valuation =
                open(com.cyrorio.cyravia.ui.valuation.InventoryValuationActivity.class, new Intent());
        android.widget.TextView total = valuation.findViewById(R.id.tv_total_value);
        await("total value", () -> "\u00a5100.00".equals(total.getText().toString())); // 4 x 250 jiao (25.0 yuan)
        pause();
        valuation.findViewById(R.id.btn_metric_value).performClick(); // the chart by value holds the same total
        idle();
        // The chart's centerTitle field is read directly and must match the total text.
        assertEquals("\u00a5100.00", ((com.cyrorio.cyravia.ui.valuation.DonutChartView) valuation.findViewById(R.id.donut_category)).centerTitle);
    }

    @Test
    public void unpricedRowOpensTheEditor() {
        consent();
        // No cost is set here, unlike the valuation test, and exactly one unpriced row is awaited
        // for this product.
        addProduct("6901234567892", "Green tea", 4);
        com.cyrorio.cyravia.ui.valuation.InventoryValuationActivity valuation =
                open(com.cyrorio.cyravia.ui.valuation.InventoryValuationActivity.class, new Intent());
        android.view.ViewGroup rows = valuation.findViewById(R.id.list_unpriced);
        await("the unpriced row", () -> rows.getChildCount() == 1);
        pause();
        // Tapping the unpriced row must open the editor, as the follow below checks.
        rows.getChildAt(0).performClick();
        idle();
        follow(valuation, ProductEditActivity.class);
    }

    /** The editor of product {@code id} ("Green tea"), loaded with the groups its picker offers. */
    static ProductEditActivity editorOf(long id) {
        ProductEditActivity edit = open(ProductEditActivity.class, new Intent().putExtra("extra_product_id", id));
        // The editor screen's first fragment is taken as the ProductEditFragment whose groups list
        // feeds the group picker.
        ProductEditFragment fragment = (ProductEditFragment) edit.getSupportFragmentManager().getFragments().get(0);
        await("product and groups loaded", () -> "Green tea".equals(((EditText) edit.findViewById(R.id.et_product_name)).getText().toString())
                && !fragment.groups.isEmpty());
        pause();
        return edit;
    }

    /** Taps [button] in the editor and gives the picker dialog it opens. */
    static android.app.Dialog picker(ProductEditActivity edit, int button) {
        edit.findViewById(button).performClick();
        idle();
        // The picker is the latest dialog shown, so this relies on the button click having opened
        // it.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** The first of a picker's chips that [test] accepts. */
    static android.view.View chipWhere(android.view.ViewGroup chips, java.util.function.Predicate<android.view.View> test) {
        // findFirst().get() throws when no chip matches, which fails the calling test.
        return java.util.stream.IntStream.range(0, chips.getChildCount()).mapToObj(chips::getChildAt).filter(test).findFirst().get();
    }

    /** The text of the first chip in the editor's group tags, once there is one. */
    static String firstTag(ProductEditActivity edit) {
        android.view.ViewGroup tags = edit.findViewById(R.id.layout_edit_group_tags);
        // The first tag is null while the tag row is empty.
        return tags.getChildCount() == 0 ? null : ((android.widget.TextView) tags.getChildAt(0)).getText().toString();
    }

    @Test
    public void groupPickedByItsChipIsTheProductsTagWhenEditedAgain() {
        consent();
        long id = addProduct("6901234567892", "Green tea", 5);
        ProductEditActivity edit = editorOf(id);
        android.app.Dialog picker = picker(edit, R.id.btn_edit_group);
        android.view.ViewGroup chips = picker.findViewById(R.id.layout_group_chips);
        // Only a chip whose tag is a Long is picked, which passes over any chip tagged otherwise
        // or not at all.
        android.widget.TextView chip = (android.widget.TextView) chipWhere(chips, v -> v.getTag() instanceof Long);
        // A positive width and height show that the chip was laid out, not just added to the
        // picker.
        org.junit.Assert.assertTrue("the chip can be seen", chip.getWidth() > 0 && chip.getHeight() > 0);
        chip.performClick();
        idle();
        org.junit.Assert.assertTrue(chip.isSelected());
        picker.findViewById(R.id.btn_group_confirm).performClick();
        idle();
        String group = chip.getText().toString();
        assertEquals(group, firstTag(edit));
        edit.findViewById(R.id.btn_edit_save).performClick();
        // The subquery, passed through column, takes the smallest groupId among this product's
        // relation rows, so a single group is compared even when the product is in several. It
        // must equal the picked group's id.
        await("the group saved", () -> groupId(group).equals(column(id, "(SELECT MIN(groupId) FROM product_group_relation WHERE productId = product.id)")));
        ProductEditActivity again = editorOf(id);
        // Reopening the editor checks that the saved group comes back as its first tag.
        await("the tag shown again", () -> group.equals(firstTag(again)));
    }

    @Test
    public void unitPickedInTheEditorShowsOnItsRow() {
        consent();
        long id = addProduct("6901234567892", "Green tea", 5);
        ProductEditActivity edit = editorOf(id);
        android.app.Dialog picker = picker(edit, R.id.btn_edit_unit);
        android.view.ViewGroup chips = picker.findViewById(R.id.layout_unit_chips);
        // The unit chip is found by its text, the same text asserted on the unit row and in the
        // unit column below.
        chipWhere(chips, v -> "\u74f6".equals(((android.widget.TextView) v).getText().toString())).performClick();
        idle();
        picker.findViewById(R.id.btn_unit_confirm).performClick();
        idle();
        android.widget.TextView unit = edit.findViewById(R.id.tv_edit_unit);
        assertEquals("\u74f6", unit.getText().toString()); // 瓶
        edit.findViewById(R.id.btn_edit_save).performClick();
        await("the unit saved", () -> "\u74f6".equals(column(id, "unit")));
        ProductEditActivity again = editorOf(id);
        // A fresh editor shows the saved unit on its row, so the unit survives saving and
        // reloading.
        assertEquals("\u74f6", ((android.widget.TextView) again.findViewById(R.id.tv_edit_unit)).getText().toString());
    }

    @Test
    public void detailShowsTheMonitoredCountsWithNoBatchNearExpiry() {
        consent();
        long id = addProduct("6901234567892", "Green tea", 4);
        // 200 * 86_400_000 milliseconds puts the batch 200 days ahead.
        BatchJobsTest.insertBatch(id, null, System.currentTimeMillis() + 200 * 86_400_000L); // one piece, far from its 30-day reminder window
        ProductDetailActivity detail = detailOf(id);
        android.widget.TextView unmonitored = detail.findViewById(R.id.tv_unmonitored_value);
        // The expected 3 matches the stock of 4 less the batch's one piece.
        await("the counts", () -> "3 \u4ef6".equals(unmonitored.getText().toString()));
        org.junit.Assert.assertTrue(unmonitored.isShown());
        org.junit.Assert.assertTrue(detail.findViewById(R.id.tv_monitored_value).isShown());
        // With no batch near expiry, the expiring count stays hidden while both other counts show.
        org.junit.Assert.assertFalse(detail.findViewById(R.id.tv_expiring_value).isShown());
    }
}
