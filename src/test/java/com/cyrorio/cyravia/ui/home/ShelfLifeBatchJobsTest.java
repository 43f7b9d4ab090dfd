/*
 * Tests for a product's shelf-life page and for the all-records month view. They cover adding a
 * batch under the free plan's limit and at it, deleting a batch with a long press, moving between
 * months, and one check of the month grid on a day right after a clock change. addBatch writes
 * rows straight into stock_life_record, and tapAdd takes the page to the point where the add
 * dialog is open. Counts are checked through ShelfLifeJobsTest.scalar against the same database
 * the app uses.
 */
package com.cyrorio.cyravia.ui.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.commerce.MembershipActivity;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeActivity;

import app.inventory.ExpireDayMark;
import app.media.DateUtils;
import app.shelflife.CalendarCellBuilder;
import app.shelflife.MonthDayCell;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.cyrorio.cyravia.ui.home.HomeJobsTest.DAY;
import static com.cyrorio.cyravia.ui.home.HomeJobsTest.db;
import static com.cyrorio.cyravia.ui.home.HomeJobsTest.seedBatch;
import static com.cyrorio.cyravia.ui.home.ShelfLifeJobsTest.scalar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SL2: add a batch on a product's shelf-life page, under the free plan's batch limit and at it, delete one (long press); SL3: month prev/next. */
public class ShelfLifeBatchJobsTest extends AppTest {

    /** One more unhandled batch of the product, {@code days} days from now. */
    static void addBatch(long productId, long days) {
        // The expiry is now plus days times HomeJobsTest.DAY, so days = 10 puts it ten such units
        // after the current time.
        long now = System.currentTimeMillis();
        // INSERT ... SELECT copies the product's barcode into the new row. If no product has that
        // id, no row is inserted and no error is raised. The handled columns are left unset, so
        // the batch counts as unhandled.
        db().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO stock_life_record (productId, barcode, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, createTime, updateTime)"
                + " SELECT id, barcode, ?, 30, 'DAY', 'MANUAL', 1, ?, ? FROM product WHERE id = ?", new Object[]{now + days * DAY, now, now, productId});
    }

    /** The product's page, its summary loaded, and a tap on "add record". */
    static ShelfLifeActivity tapAdd(long productId) {
        ShelfLifeActivity activity = ShelfLifeJobsTest.productPage(productId);
        TextView name = activity.findViewById(R.id.tv_summary_name);
        // A non-empty summary name shows that the page has loaded before the add button is tapped.
        await("product summary", () -> name.getText().length() > 0);
        pause();
        activity.findViewById(R.id.btn_add_record).performClick();
        // Both the add form and the batch-limit dialog show up as the latest dialog, so callers
        // check which one opened.
        await("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    @Test
    public void addingABatchUnderTheLimitSavesAndListsIt() {
        long productId = seedBatch("Butter", 5);
        ShelfLifeActivity activity = tapAdd(productId);
        RecyclerView list = activity.findViewById(R.id.rv_records);
        // The row count is read before saving, so the later await can compare against it plus one.
        int rows = list.getAdapter().getItemCount();
        // The form is kept in a variable because the date picker opened next replaces it as the
        // latest dialog.
        Dialog form = ShadowDialog.getLatestDialog();
        pause();
        // Picking a production date opens a date picker, and its positive button accepts the date
        // it shows.
        form.findViewById(R.id.tv_pick_production).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pause();
        // Confirm is clicked on the saved form, not on the latest dialog, which is still the date
        // picker.
        form.findViewById(R.id.btn_confirm).performClick();
        // Two records: the one seedBatch created and the one just added.
        await("batch saved", () -> scalar("SELECT count(*) FROM stock_life_record WHERE productId = " + productId) == 2);
        await("batch listed", () -> list.getAdapter().getItemCount() == rows + 1);
    }

    @Test
    public void longPressDeletesTheBatchAfterConfirm() {
        long productId = seedBatch("Jam", 5);
        ShelfLifeActivity activity = ShelfLifeJobsTest.productPage(productId);
        RecyclerView list = activity.findViewById(R.id.rv_records);
        TextView name = activity.findViewById(R.id.tv_summary_name);
        await("batch and summary", () -> list.getChildCount() >= 1 && name.getText().length() > 0);
        pause();
        // A long press on the first row opens the confirm dialog whose positive button is clicked
        // below.
        list.getChildAt(0).performLongClick();
        idle();
        pause();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_positive).performClick();
        // A count of 0 shows that the only seeded batch is gone.
        await("batch deleted", () -> scalar("SELECT count(*) FROM stock_life_record WHERE productId = " + productId) == 0);
    }

    @Test
    public void atTheFreeBatchLimitTheUnlockDialogLeadsToMembership() {
        long productId = seedBatch("Honey", 5);
        // With the seeded batch and these two, the product has 3 unhandled batches, which the test
        // treats as the free plan's limit.
        addBatch(productId, 10);
        addBatch(productId, 20);
        ShelfLifeActivity activity = tapAdd(productId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.batch_limit_title), ((TextView) dialog.findViewById(R.id.tv_batch_title)).getText().toString());
        dialog.findViewById(R.id.btn_batch_member).performClick();
        follow(activity, MembershipActivity.class);
        // Still 3 records: reaching the limit opened the unlock dialog and saved nothing.
        assertEquals(3, scalar("SELECT count(*) FROM stock_life_record WHERE productId = " + productId));
    }

    @Test
    public void monthArrowsChangeTheMonthAndItsRows() {
        LocalDate today = LocalDate.now();
        // toNextMonth is the number of days to the first of next month. On the 20th of a 30-day
        // month it is 11, so +3 and +4 fall on the 4th and 5th of next month, and both batches
        // leave this month's rows and land in next month's.
        long toNextMonth = ChronoUnit.DAYS.between(today, today.withDayOfMonth(1).plusMonths(1));
        long productId = seedBatch("Flour", toNextMonth + 3);
        addBatch(productId, toNextMonth + 4);
        consent();
        AllShelfLifeActivity activity = open(AllShelfLifeActivity.class, new Intent());
        TextView month = activity.findViewById(R.id.tv_month);
        RecyclerView rows = activity.findViewById(R.id.rv_expiring);
        await("this month", () -> month.getText().length() > 0 && rows.getAdapter() != null);
        String thisMonth = month.getText().toString();
        int before = rows.getAdapter().getItemCount();
        pause();
        activity.findViewById(R.id.btn_next_month).performClick();
        // Both the month label and the row count must change, so a label that updates while the
        // rows stay the same does not pass.
        await("next month's rows", () -> !thisMonth.equals(month.getText().toString()) && rows.getAdapter().getItemCount() != before);
        pause();
        activity.findViewById(R.id.btn_prev_month).performClick();
        await("back to this month", () -> thisMonth.equals(month.getText().toString()) && rows.getAdapter().getItemCount() == before);
    }

    @Test
    public void monthGridMarksTheDayAfterClocksGoForward() {
        TimeZone saved = TimeZone.getDefault();
        // The default time zone is global to the JVM, so it is put back in the finally block for
        // later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            Calendar day = Calendar.getInstance();
            // clear() resets every field, so the date set next is exactly local midnight.
            day.clear();
            // Clocks went forward on 29 March 2026 in Berlin.
            day.set(2026, Calendar.MARCH, 30);
            // The local day before this one is an hour short, so this midnight is not a whole
            // multiple of 24 hours after the month's start.
            long dayStart = day.getTimeInMillis();
            @SuppressWarnings("unchecked")
            List<MonthDayCell> cells = (List<MonthDayCell>) new CalendarCellBuilder(new AllShelfLifeFragment(), null)
                    .invoke(DateUtils.startOfMonth(dayStart), Collections.singleton(new ExpireDayMark(dayStart, true)), null);
            // The cell must start at exactly the same millisecond as the mark and carry the expiry
            // flag.
            assertTrue(cells.stream().anyMatch(cell -> cell.dayStart == dayStart && cell.hasExpire));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
