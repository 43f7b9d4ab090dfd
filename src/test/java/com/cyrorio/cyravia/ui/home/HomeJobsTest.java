/*
 * Checks the Home dashboard under Robolectric against rows written directly into the app's Room
 * database. seedBatch inserts one product and one batch of 2 pieces due a chosen number of days
 * from now. Several tests also use raw SQL to set groups, reminder windows, pending sync work or
 * stocktake drafts. Each test then calls home, waits for a count, row, chart or notice, and clicks
 * it to see which activity opens or what the database records. Home counts pieces, so one seeded
 * batch shows as 2.
 */
package com.cyrorio.cyravia.ui.home;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent2;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.CyraViaApp;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.data.local.AppDatabase;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.mine.AccountJobsTest;
import com.cyrorio.cyravia.ui.lowstock.LowStockActivity;
import com.cyrorio.cyravia.ui.main.MainActivity;
import com.cyrorio.cyravia.ui.pricing.PriceAdviceActivity;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeActivity;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryActivity;
import com.cyrorio.cyravia.ui.stocktake.StocktakeCountActivity;

import android.view.View;
import android.view.ViewGroup;

import app.shelflife.ChartPeriod;

import java.util.stream.IntStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home tab jobs H1-H10: the expiry dashboard and the screens its tiles and rows open. */
public class HomeJobsTest extends AppTest {

    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000.
     */
    static final long DAY = 86_400_000L;

    /** The app's own Room database, as its component provides it. */
    static AppDatabase db() {
        return (AppDatabase) ((AppComponent2) ((CyraViaApp) app()).componentManager.a()).database.get();
    }

    /** One product with one unhandled batch that expires in {@code days} days. */
    static long seedBatch(String name, long days) {
        long now = System.currentTimeMillis();
        androidx.sqlite.db.SupportSQLiteDatabase w = db().getOpenHelper().getWritableDatabase();
        // The product gets a 30-day shelf life, a 7-day near-expiry window and stock 5. Its
        // barcode is 690 followed by the name's hashCode, so two seeds with one name share a
        // barcode.
        w.execSQL("INSERT INTO product (barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, nearExpiryDays, stockQuantity, createTime, updateTime)"
                + " VALUES (?, ?, '', '', 30, 'DAY', 7, 5, ?, ?)", new Object[]{"690" + name.hashCode(), name, now, now});
        long productId;
        // The new product's id is read back as the largest id, which holds while the test is the
        // only writer.
        try (android.database.Cursor c = w.query("SELECT max(id) FROM product")) {
            c.moveToFirst();
            productId = c.getLong(0);
        }
        // The batch holds 2 pieces expiring days × DAY after now; for example, days 3 gives now +
        // 259,200,000 ms.
        w.execSQL("INSERT INTO stock_life_record (productId, barcode, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, createTime, updateTime)"
                + " VALUES (?, ?, ?, 30, 'DAY', 'MANUAL', 2, ?, ?)", new Object[]{productId, "690" + name.hashCode(), now + days * DAY, now, now});
        return productId;
    }

    static MainActivity home() {
        MainActivity activity = startAfterConsent();
        pause();
        return activity;
    }

    @Test
    public void dashboardCountsABatchDueWithinAWeekAndItsTileOpensTheQuery() {
        // Seeded before home so the dashboard's first load already sees the batch.
        seedBatch("Milk", 3);
        MainActivity activity = home();
        TextView due7 = activity.findViewById(R.id.tv_due_within_7);
        // One batch shows as 2 because the tile counts pieces, which is the batch's quantity of 2.
        await("due count", () -> "2".equals(due7.getText().toString()));
        RecyclerView list = activity.findViewById(R.id.rv_expiring);
        await("expiring row", () -> list.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.layout_due_within_7).performClick();
        idle();
        follow(activity, ShelfLifeQueryActivity.class);
    }

    @Test
    public void todoRowsOpenTheirLists() {
        MainActivity activity = home();
        // Each tile or row is clicked in turn, with a pause between clicks, and must start its own
        // screen.
        activity.findViewById(R.id.layout_due_all).performClick();
        follow(activity, AllShelfLifeActivity.class);
        pause();
        activity.findViewById(R.id.row_todo_today).performClick();
        follow(activity, ShelfLifeQueryActivity.class);
        pause();
        activity.findViewById(R.id.row_todo_low_stock).performClick();
        follow(activity, LowStockActivity.class);
        pause();
        activity.findViewById(R.id.row_todo_discount).performClick();
        follow(activity, PriceAdviceActivity.class);
    }

    @Test
    public void expiringRowOpensTheProductsShelfLifeAndHandleMarksTheBatch() {
        seedBatch("Bread", 2);
        MainActivity activity = home();
        RecyclerView list = activity.findViewById(R.id.rv_expiring);
        // Waits on child views rather than the adapter count, because the next steps click the
        // row's view.
        await("expiring row", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        follow(activity, ShelfLifeActivity.class);
        pause();
        // The same row's action button opens the handling dialog, and a reason is chosen before
        // confirming.
        list.getChildAt(0).findViewById(R.id.btn_expire_action).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_reason_discard).performClick();
        dialog.findViewById(R.id.btn_handle_confirm).performClick();
        // Confirming must record handledAt and the reason DISCARD on the batch. Only after that
        // does the row leave the expiring list.
        await("batch handled", () -> {
            try (android.database.Cursor c = db().getOpenHelper().getReadableDatabase()
                    .query("SELECT handledReason FROM stock_life_record WHERE handledAt IS NOT NULL")) {
                return c.moveToFirst() && "DISCARD".equals(c.getString(0));
            }
        });
        await("row gone", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void nearExpiryCountOpensAListOfAsManyBatchesTaggedWithTheirGroups() {
        // With that window, Milk at 5 days is near expiry and Cake at 20 days is not.
        long milk = seedBatch("Milk", 5);
        seedBatch("Cake", 20);
        androidx.sqlite.db.SupportSQLiteDatabase w = db().getOpenHelper().getWritableDatabase();
        // No product sets its own window: a 30-day shelf life reminds 10 days ahead, on Home and in its list.
        w.execSQL("UPDATE product SET nearExpiryDays = 0");
        // Puts Milk in group 2, which must already exist; its name is read back so it can be
        // compared with the row's tag.
        w.execSQL("INSERT INTO product_group_relation (productId, groupId) VALUES (?, 2)", new Object[]{milk});
        String group;
        try (android.database.Cursor c = w.query("SELECT name FROM product_group WHERE id = 2")) {
            c.moveToFirst();
            group = c.getString(0);
        }
        MainActivity activity = home();
        View nearRow = activity.findViewById(R.id.row_todo_near);
        // The count 2 is Milk's 2 pieces; Cake adds nothing.
        await("near count", () -> "2".equals(((TextView) nearRow.findViewById(R.id.tv_count)).getText().toString()));
        nearRow.performClick();
        AllShelfLifeActivity near = follow(activity, AllShelfLifeActivity.class);
        RecyclerView list = near.findViewById(R.id.rv_expiring);
        // Only Milk's row is expected, because the near list uses the same window as the Home
        // count.
        await("the milk batch alone", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        await("the milk's group", () -> group.equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_expire_tags)).getText().toString()));
    }

    @Test
    public void nearRowSaysHowManyOfItsPiecesAreDueToday() {
        seedBatch("Tofu", 0);
        seedBatch("Milk", 5);
        View nearRow = home().findViewById(R.id.row_todo_near);
        // Both batches fall inside the 7-day window seedBatch sets, so the count is 2 + 2 = 4. The
        // subtitle reports Tofu's 2 pieces as due today.
        await("near count", () -> "4".equals(((TextView) nearRow.findViewById(R.id.tv_count)).getText().toString()));
        assertEquals("其中 2 件今天到期", ((TextView) nearRow.findViewById(R.id.tv_subtitle)).getText().toString());
    }

    @Test
    public void chartTabSwitchesThePeriod() {
        seedBatch("Cake", 20);
        MainActivity activity = home();
        ExpiryBarChartView chart = activity.findViewById(R.id.view_expire_chart);
        // Waits for the chart to leave its idle mode. The default 15-day period then sums to 0,
        // because Cake expires on day 20.
        await("15-day chart", () -> chart.mode != ChartPeriod.DAYS_IDLE);
        assertEquals(0, IntStream.of(chart.counts).sum());
        activity.findViewById(R.id.btn_chart_30).performClick();
        // On the 30-day tab, day 20 falls inside the period and the sum turns positive.
        await("30-day chart counts the batch", () -> chart.mode == ChartPeriod.DAYS_30 && IntStream.of(chart.counts).sum() > 0);
    }

    /** The notice row whose title is {@code title}, or null. */
    public static View noticeRow(MainActivity activity, int title) {
        ViewGroup rows = activity.findViewById(R.id.container_notice_rows);
        // Scans the children in order, skipping any without a title view, and returns the first
        // whose text equals the resolved string.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.tv_notice_title);
            if (t != null && activity.getString(title).contentEquals(t.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void noticeCardsStartSyncAndOpenLogin() {
        long now = System.currentTimeMillis();
        // Queues one PENDING sync operation whose next retry is an hour ahead (3,600,000 ms),
        // which makes Home show the sync notice.
        db().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO sync_queue (clientOpId, op, payloadJson, retryCount, nextRetryAt, status, createdAt)"
                + " VALUES ('op-1', 'PRODUCT_UPSERT', '{}', 0, ?, 'PENDING', ?)", new Object[]{now + 3_600_000L, now});
        MainActivity activity = home();
        await("sync notice", () -> noticeRow(activity, R.string.home_notice_sync_title) != null);
        noticeRow(activity, R.string.home_notice_sync_title).performClick();
        // The sync notice shows a toast that sync started instead of opening a screen.
        assertEquals(activity.getString(R.string.sync_started), ShadowToast.getTextOfLatestToast());
        pause();
        // No one is logged in during this test, so the anonymous-login notice is shown too, and it
        // must lead to login.
        noticeRow(activity, R.string.home_notice_login_anon_title).performClick();
        follow(activity, LoginActivity.class);
    }

    @Test
    public void draftNoticeOpensTheCountOfASignedInUser() {
        // Consent comes before logging in here; home starts the main screen afterwards.
        consent();
        AccountJobsTest.logIn(open(LoginActivity.class, new android.content.Intent()), "13800000091");
        long now = System.currentTimeMillis();
        // A COUNTING draft written after login is what the draft notice must pick up.
        db().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO stocktake_draft (mode, clientRef, status, createdAt, updatedAt)"
                + " VALUES ('PARTIAL', 'd-1', 'COUNTING', ?, ?)", new Object[]{now, now});
        MainActivity activity = home();
        await("draft notice", () -> noticeRow(activity, R.string.home_notice_draft_title) != null);
        noticeRow(activity, R.string.home_notice_draft_title).performClick();
        follow(activity, StocktakeCountActivity.class);
    }

    @Test
    public void todayRowListsTheBatchDueToday() {
        long productId = seedBatch("Tofu", 0);
        // Midnight at the start of today in the system zone; writing it onto the Tofu batch makes
        // the batch due today while already behind the clock.
        long midnight = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        db().getOpenHelper().getWritableDatabase().execSQL("UPDATE stock_life_record SET expireDate = ? WHERE productId = ?", new Object[]{midnight, productId});
        MainActivity activity = home();
        activity.findViewById(R.id.row_todo_today).performClick();
        ShelfLifeQueryActivity query = follow(activity, ShelfLifeQueryActivity.class);
        RecyclerView list = query.findViewById(R.id.rv_results);
        // The query list must show today's batch together with its action button.
        await("today's batch", () -> list.getChildCount() >= 1 && list.getChildAt(0).findViewById(R.id.btn_expire_action) != null);
        // The product's own page must still list the batch among its records.
        RecyclerView batches = ShelfLifeJobsTest.productPage(productId).findViewById(R.id.rv_records);
        await("monitored, not expired", () -> batches.getChildCount() >= 1);
    }
}
