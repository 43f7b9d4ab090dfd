/*
 * Tests for shelf-life batches on the product detail screen: adding a batch through the form,
 * editing its shelf life, handling it as discard, deleting it with a long press, and switching the
 * form to enter an expiry date. insertBatch writes a batch row directly, detailWithBatch opens the
 * detail screen once that row is listed, and batchForm opens the empty add form. Results are read
 * back with record from stock_life_record.
 */
package com.cyrorio.cyravia.ui.inventory;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.cyrorio.cyravia.ui.inventory.InventoryJobsTest.addProduct;
import static com.cyrorio.cyravia.ui.inventory.InventoryJobsTest.db;

/** Shelf-life batches on the product detail screen: P2 add a batch, P3 edit / delete / handle one. */
public class BatchJobsTest extends AppTest {

    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000.
     */
    static final long DAY = 86_400_000L;

    /**
     * Reads one column, as text, from the first row the query yields for the product. The query
     * has no ordering, so tests keep to one batch per product.
     */
    static String record(long productId, String column) {
        try (android.database.Cursor c = db().getOpenHelper().getReadableDatabase()
                .query("SELECT " + column + " FROM stock_life_record WHERE productId = ?", new Object[]{productId})) {
            // Returns null when the product has no batch; the delete test uses this with the id
            // column.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** One piece of product 6901234567892 in a batch of 12 months, as the batch form stores it. */
    static void insertBatch(long productId, Long productionDate, long expireDate) {
        ContentValues v = new ContentValues();
        v.put("productId", productId);
        v.put("barcode", "6901234567892");
        // productionDate can be null, which stores NULL and leaves a batch with no production
        // date.
        v.put("productionDate", productionDate);
        v.put("expireDate", expireDate);
        v.put("shelfLifeValue", 12);
        v.put("shelfLifeUnit", "m");
        v.put("source", "MANUAL");
        v.put("createTime", System.currentTimeMillis());
        v.put("updateTime", System.currentTimeMillis());
        // Conflict algorithm 0 is SQLiteDatabase.CONFLICT_NONE, so a plain insert is made.
        db().getOpenHelper().getWritableDatabase().insert("stock_life_record", 0, v);
    }

    /** A batch made yesterday, as the batch form leaves it; the detail screen listing it. */
    static RecyclerView detailWithBatch(long productId) {
        // Rounds down to a whole multiple of DAY, which is UTC midnight. For example, 1.5 days of
        // milliseconds becomes exactly DAY.
        long today = System.currentTimeMillis() / DAY * DAY;
        // Produced one day before that midnight and expiring 30 days after it.
        insertBatch(productId, today - DAY, today + 30 * DAY);
        ProductDetailActivity detail = ProductJobsTest.detailOf(productId);
        RecyclerView batches = detail.findViewById(R.id.rv_batches);
        await("the batch row", () -> batches.getAdapter().getItemCount() == 1);
        // After the adapter reports the row, idle and pause let it be laid out, so
        // findViewHolderForAdapterPosition finds a holder.
        idle();
        pause();
        return batches;
    }

    /** The detail screen's "add batch" form. */
    static Dialog batchForm(ProductDetailActivity detail) {
        detail.findViewById(R.id.btn_bottom_add_batch).performClick();
        // Any showing dialog counts, so this relies on the add button opening the form and nothing
        // before it.
        await("the batch form", () -> ShadowDialog.getLatestDialog() != null);
        Dialog form = ShadowDialog.getLatestDialog();
        pause();
        return form;
    }

    @Test
    public void addBatchSavesIt() {
        consent();
        long id = addProduct("6901234567892", "Green tea", 5);
        ProductDetailActivity detail = ProductJobsTest.detailOf(id);
        Dialog form = batchForm(detail);
        form.findViewById(R.id.tv_pick_production).performClick();
        // Picking a production date opens a DatePickerDialog, and its positive button accepts the
        // date it shows.
        idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        android.widget.TextView confirm = form.findViewById(R.id.btn_confirm);
        org.junit.Assert.assertTrue(confirm.getWidth() > 0 && confirm.getHeight() >= confirm.getMinHeight()); // shown whole below the taller form
        pause();
        confirm.performClick();
        RecyclerView batches = detail.findViewById(R.id.rv_batches);
        // A non-null expireDate shows that a batch row was written.
        await("the batch saved", () -> record(id, "expireDate") != null);
        await("the batch listed", () -> batches.getAdapter().getItemCount() == 1);
    }

    @Test
    public void editBatchChangesItsExpiry() {
        consent();
        long id = addProduct("6901234567892", "Green tea", 5);
        RecyclerView batches = detailWithBatch(id);
        // The expiry is read before editing, so the await can wait for it to change.
        String expiry = record(id, "expireDate");
        batches.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_shelf_life_value)).setText("6");
        pause();
        form.findViewById(R.id.btn_confirm).performClick();
        await("the new expiry", () -> !expiry.equals(record(id, "expireDate")));
    }

    @Test
    public void handleBatchMarksItHandled() {
        consent();
        long id = addProduct("6901234567892", "Green tea", 5);
        RecyclerView batches = detailWithBatch(id);
        // Clicking the row's action layout opens the handle dialog, not the edit form.
        batches.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_expire_action).performClick();
        idle();
        Dialog handle = ShadowDialog.getLatestDialog();
        handle.findViewById(R.id.btn_reason_discard).performClick();
        idle();
        android.widget.TextView confirm = handle.findViewById(R.id.btn_handle_confirm);
        org.junit.Assert.assertTrue(confirm.getWidth() > 0 && confirm.getHeight() >= confirm.getMinHeight()); // shown whole below the taller options
        pause();
        confirm.performClick();
        await("handled", () -> record(id, "handledAt") != null);
    }

    @Test
    public void longPressDeletesTheBatch() {
        consent();
        long id = addProduct("6901234567892", "Green tea", 5);
        RecyclerView batches = detailWithBatch(id);
        batches.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        pause();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_positive).performClick();
        // A null id means the product no longer has any batch row.
        await("deleted", () -> record(id, "id") == null);
    }

    @Test
    public void byExpiryDateSwitchesTheForm() {
        consent();
        long id = addProduct("6901234567892", "Green tea", 5);
        ProductDetailActivity detail = ProductJobsTest.detailOf(id);
        Dialog form = batchForm(detail);
        form.findViewById(R.id.btn_mode_expire).performClick();
        idle();
        // In expiry mode the expiry picker is enabled and the production-date row is hidden.
        org.junit.Assert.assertTrue(form.findViewById(R.id.tv_pick_expire).isEnabled());
        org.junit.Assert.assertEquals(android.view.View.GONE, form.findViewById(R.id.row_production).getVisibility());
    }
}
