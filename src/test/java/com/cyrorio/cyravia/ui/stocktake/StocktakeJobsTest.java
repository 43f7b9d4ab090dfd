/*
 * Covers stocktake drafts end to end: creating one through StocktakeDraftCreateJob, counting
 * barcodes, the count, result, history and detail screens, the inventory tab's entry, the home
 * notice, and the confirm that applies differences locally and on the backend. Suspending app code
 * is called from Java through BuildersKt.runBlocking with EmptyCoroutineContext, and the lambda
 * passes its continuation as the last argument. queries() builds a new StocktakeDraftQueries over
 * the app database on each call, so the helpers share state only through that database.
 * signedInWithStore is also used by the stock-out and stock-in tests. The confirm test drives the
 * sync through the unique work named sync_expedite, using expediteWork and runRequestedSync.
 */
package com.cyrorio.cyravia.ui.stocktake;

import android.content.Intent;

import app.account2.DraftCreated;
import app.account2.StocktakeDraftCreateJob;
import app.account2.StocktakeDraftQueries;
import app.di.AppComponent2;
import app.inventory.LedgerScope;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.CyraViaApp;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.data.local.AppDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.cyrorio.cyravia.ui.stockout.StockOutJobsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Stocktake (K1-K6): a draft is started the way the inventory tab's entry does; K1 feeds the camera analyzer a frame the test draws. */
public class StocktakeJobsTest extends AppTest {

    /** A new full stocktake draft through the app's StocktakeDraftCreateJob; its id as the inventory tab hands it on. */
    private static long newDraft() throws InterruptedException {
        // Starts the main screen after consent so the app is running before the job creates the
        // draft.
        startAfterConsent();
        return createDraft();
    }

    private static StocktakeDraftQueries queries() {
        // Takes the database and the watchlist DAO from the app's component; the query object is
        // not cached between calls.
        AppComponent2 component = (AppComponent2) ((CyraViaApp) app()).a();
        AppDatabase db = (AppDatabase) component.database.get();
        return new StocktakeDraftQueries(db, db.stocktakeDraftDao(), component.getWatchlistDao());
    }

    private static long createDraft() throws InterruptedException {
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new StocktakeDraftCreateJob(queries(), LedgerScope.FULL).run(c));
        // The job's result comes back as Object. Any result other than DraftCreated fails here
        // with a ClassCastException.
        return ((DraftCreated) result).draft.getId();
    }

    /** Counts the barcode once in the active draft, as the count screen's scan does (DraftUpdates.runQuery). */
    private static void count(String barcode) throws InterruptedException {
        // Runs the same query the count screen's scan runs, so the active draft gets one more
        // count of this barcode.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.stocktake.DraftUpdatesKt.runQuery(queries(), barcode, c));
    }

    private static Intent draftIntent(long draftId) {
        // The stocktake screens read the draft as a long extra named draftId.
        return new Intent().putExtra("draftId", draftId);
    }

    @Test
    public void finishingAnEmptyCountIsRefused() throws Exception {
        StocktakeCountActivity count = open(StocktakeCountActivity.class, draftIntent(newDraft()));
        pause();
        // A draft with no counted item cannot be finished; the screen answers with the
        // stocktake_count_empty_block toast.
        count.findViewById(R.id.btn_done).performClick();
        idle();
        assertEquals(app().getString(R.string.stocktake_count_empty_block), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeavesTheCountScreen() throws Exception {
        StocktakeCountActivity count = open(StocktakeCountActivity.class, draftIntent(newDraft()));
        pause();
        count.findViewById(R.id.btn_back).performClick();
        // Polled, because the screen finishes after the click is handled rather than during it.
        await("count screen closes", count::isFinishing);
    }

    @Test
    public void inventoryEntryOffersTheActiveDraftAndAbandonsIt() throws Exception {
        com.cyrorio.cyravia.ui.main.MainActivity main = startAfterConsent();
        // Signs in before the draft is created, so that the draft exists under the signed-in
        // account when the entry looks for an active one.
        signedInWithStore("13800010601");
        long draftId = createDraft();
        pause();
        main.findViewById(R.id.nav_inventory).performClick();
        idle();
        pause();
        main.findViewById(R.id.btn_stocktake_entry).performClick();
        idle();
        // The entry first shows a dialog whose first button is taken. The active-draft dialog then
        // follows later and is recognised by its neutral button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_entry_first).performClick();
        StockOutJobsTest.awaitPaced("the active-draft dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_neutral) != null);
        android.widget.TextView abandon = ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_neutral);
        assertEquals(app().getString(R.string.stocktake_abandon), abandon.getText().toString());
        abandon.performClick();
        await("the abandon toast", () -> app().getString(R.string.stocktake_abandoned).equals(ShadowToast.getTextOfLatestToast()));
        try (android.database.Cursor c = queries().getDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT status FROM stocktake_draft WHERE id = ?", new Object[]{draftId})) {
            // Passes both when the draft row is gone and when its status is no longer COUNTING.
            assertFalse(c.moveToFirst() && "COUNTING".equals(c.getString(0)));
        }
    }

    @Test
    public void resultScreenShowsTheDraft() throws Exception {
        StocktakeResultActivity result = open(StocktakeResultActivity.class, draftIntent(newDraft()));
        // The result screen opens straight from a draft id with its app bar shown.
        assertTrue(result.findViewById(R.id.appbar).isShown());
    }

    @Test
    public void historyLoadsFromTheBackend() {
        startAfterConsent();
        StocktakeHistoryActivity history = open(StocktakeHistoryActivity.class, new Intent());
        // With no signed-in account and no stocktakes, the screen ends in its empty or error state.
        await("the history's answer", () -> history.findViewById(R.id.layout_empty).isShown() || history.findViewById(R.id.layout_error).isShown());
        // Whichever end state is reached, the loading layout must be hidden by then.
        assertFalse(history.findViewById(R.id.layout_loading).isShown());
    }

    @Test
    public void scannedBarcodeIsCounted() throws Exception {
        long draftId = newDraft();
        StocktakeCountActivity count = open(StocktakeCountActivity.class, draftIntent(draftId));
        StocktakeCountFragment fragment = (StocktakeCountFragment) count.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StocktakeCountFragment).findFirst().get();
        // The analyzer as the count screen's camera start builds it (DispatchRunnable), fed one frame.
        app.stocktake.DraftViewModel vm = fragment.getViewModel();
        // The count screen's analyzer is wired to the view model's onBarcodeScanned and fed one
        // frame with the barcode.
        new app.scan.BarcodeAnalyzer(fragment.previewSizeProvider, new app.feedback.FeedbackDispatchFunction(1, vm, vm.getClass(),
                "onBarcodeScanned", "onBarcodeScanned(Ljava/lang/String;)V", 0, 0, 10))
                .analyze(app.scan.BarcodeAnalyzerTest.frame("6901234567892", 1920, 1080, 0));
        androidx.recyclerview.widget.RecyclerView items = count.findViewById(R.id.rv_items);
        await("the counted row", () -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);
        AppDatabase db = (AppDatabase) ((AppComponent2) ((CyraViaApp) app()).a()).database.get();
        try (android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query(
                "SELECT countedQty FROM stocktake_draft_item WHERE draftId = ? AND barcode = ?", new Object[]{draftId, "6901234567892"})) {
            assertTrue(c.moveToFirst());
            // One frame gives a countedQty of exactly 1 for that draft and barcode.
            assertEquals(1, c.getInt(0));
        }
    }

    /** Logs in with an SMS code, then creates a store and switches to it, as store management does for a new account. */
    @SuppressWarnings("unchecked")
    public static app.auth.CyraViaApi signedInWithStore(String phone) throws Exception {
        // Each caller passes its own phone number, so every test logs in as a separate account.
        com.cyrorio.cyravia.ui.mine.AccountJobsTest.logIn(open(com.cyrorio.cyravia.ui.login.LoginActivity.class, new Intent()), phone);
        AppComponent2 component = (AppComponent2) ((CyraViaApp) app()).a();
        app.auth.CyraViaApi api = (app.auth.CyraViaApi) component.delegateFactory.get();
        Object store = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> api.createStore(new com.cyrorio.cyravia.data.remote.dto.CreateStoreRequest("Shop"), c));
        // The store's id is read from the API envelope, and the cast is unchecked because of the
        // generic type.
        long storeId = ((com.cyrorio.cyravia.data.remote.dto.ApiEnvelope<com.cyrorio.cyravia.data.remote.dto.StoreResponse>) store).getData().getId();
        // Switching to the new store makes it the account's current store; the returned api lets
        // callers make backend calls of their own.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> component.getAuthRepository().switchStore(storeId, c));
        return api;
    }

    @Test
    public void historyRowOpensTheStocktakeDetail() throws Exception {
        startAfterConsent();
        app.auth.CyraViaApi api = signedInWithStore("13800000061");
        // A stocktake on the backend, as the result screen's confirm submits it.
        com.cyrorio.cyravia.data.remote.dto.StocktakeSubmitRequest request = new com.cyrorio.cyravia.data.remote.dto.StocktakeSubmitRequest(
                "k6-" + System.nanoTime(), "FULL", System.currentTimeMillis(), java.util.List.of(
                new com.cyrorio.cyravia.data.remote.dto.StocktakeItemPayload("6901234567892", null, 7, 5, true, 2)));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.submitStocktake(request, c));
        StocktakeHistoryActivity history = open(StocktakeHistoryActivity.class, new Intent());
        androidx.recyclerview.widget.RecyclerView rows = history.findViewById(R.id.rv_history);
        // Polls until the backend's one stocktake is listed.
        await("the history row", () -> rows.getAdapter().getItemCount() == 1);
        assertFalse(history.findViewById(R.id.layout_loading).isShown());
        idle();
        pause();
        // The idle and pause first let the list bind its rows; findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        android.view.View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The submitted type FULL is shown as the stocktake_type_full label.
        assertEquals(app().getString(R.string.stocktake_type_full), ((android.widget.TextView) row.findViewById(R.id.tv_type)).getText().toString());
        row.performClick();
        StocktakeDetailActivity detail = follow(history, StocktakeDetailActivity.class);
        androidx.recyclerview.widget.RecyclerView items = detail.findViewById(R.id.rv_detail);
        await("the stocktake's rows", () -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        // Its one counted row was applied.
        assertEquals("1", ((android.widget.TextView) detail.findViewById(R.id.tv_stats_applied)).getText().toString());
    }

    /** The home tab's notice row with this title, or null. */
    private static android.view.View notice(com.cyrorio.cyravia.ui.main.MainActivity main, int title) {
        // Walks every notice row and returns the first whose title matches. contentEquals compares
        // the CharSequence directly, so a styled title still matches. Returns null when there is
        // no such row.
        android.view.ViewGroup rows = main.findViewById(R.id.container_notice_rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.TextView t = rows.getChildAt(i).findViewById(R.id.tv_notice_title);
            if (t != null && app().getString(title).contentEquals(t.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void homeNoticeFollowsTheDraftUntilItIsCounted() throws Exception {
        com.cyrorio.cyravia.ui.main.MainActivity main = startAfterConsent();
        com.cyrorio.cyravia.ui.mine.AccountJobsTest.logIn(open(com.cyrorio.cyravia.ui.login.LoginActivity.class, new Intent()), "13800000063");
        long draftId = createDraft();
        // The home tab, already on screen, hears of the new draft.
        await("draft notice", () -> notice(main, R.string.home_notice_draft_title) != null);
        // One counted barcode lets done through; an empty draft is refused, as
        // finishingAnEmptyCountIsRefused shows.
        count("6901234567892");
        StocktakeCountActivity counting = open(StocktakeCountActivity.class, draftIntent(draftId));
        pause();
        counting.findViewById(R.id.btn_done).performClick();
        await("count screen closes", counting::isFinishing);
        // Done on a counted draft closes the count screen and starts the result screen.
        follow(counting, StocktakeResultActivity.class);
        // Once the notice hears the draft is counted, its tap opens the result screen (a counting draft's opens the count).
        await("the notice opens the result", () -> {
            pause();
            notice(main, R.string.home_notice_draft_title).performClick();
            // getNextStartedActivity takes the oldest queued intent off the queue on each poll, so
            // intents from earlier taps are dropped until the notice opens the result.
            Intent started = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            return started != null && StocktakeResultActivity.class.getName().equals(started.getComponent().getClassName());
        });
    }

    static String stock(long productId) {
        // The stock column of that product, as text.
        return com.cyrorio.cyravia.ui.inventory.ProductJobsTest.column(productId, "stockQuantity");
    }

    @SuppressWarnings("unchecked")
    static long stocktakesOnTheBackend(app.auth.CyraViaApi api) {
        Object page;
        try {
            // Asks for the first page of 20 with no filters. The total counts every stocktake on
            // the backend, not only those on this page.
            page = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.listStocktakes(1, 20, null, null, c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return ((com.cyrorio.cyravia.data.remote.dto.ApiEnvelope<com.cyrorio.cyravia.data.remote.dto.StocktakePageResponse>) page).getData().getTotal();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp") // a phone tall enough to show the result rows below the screen's header
    public void confirmAppliesOnlyTheSelectedDifferencesAndReportsOnce() throws Exception {
        startAfterConsent();
        app.auth.CyraViaApi api = signedInWithStore("13800000064");
        // Starts with tea at 5 and rice at 2 in stock, before the draft is created.
        long tea = com.cyrorio.cyravia.ui.inventory.InventoryJobsTest.addProduct("6901234567892", "Green tea", 5);
        long rice = com.cyrorio.cyravia.ui.inventory.InventoryJobsTest.addProduct("6909876543210", "Rice crackers", 2);
        long draftId = createDraft();
        String clientRef;
        try (android.database.Cursor c = queries().getDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT clientRef FROM stocktake_draft WHERE id = ?", new Object[]{draftId})) {
            assertTrue(c.moveToFirst());
            // The draft's clientRef is kept so that the same stocktake can be sent again at the
            // end.
            clientRef = c.getString(0);
        }
        count("6901234567892");
        count("6909876543210");
        // Marks the draft counted the way done does, without opening the count screen.
        queriesUpdateCounted();
        StocktakeResultActivity result = open(StocktakeResultActivity.class, draftIntent(draftId));
        androidx.recyclerview.widget.RecyclerView rows = result.findViewById(R.id.rv_result);
        await("the rice row", () -> row(rows, "Rice crackers") != null);
        pause();
        // Tapping the rice row leaves it out of the plan, so only tea's difference is applied.
        row(rows, "Rice crackers").performClick();
        // The rice row is now left out of the plan; confirm first waits for a sync run of its own.
        java.util.UUID before = expediteWork();
        pause();
        result.findViewById(R.id.btn_submit).performClick();
        runRequestedSync(before);
        StockOutJobsTest.awaitPaced("the confirm dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_stocktake_confirm_ok) != null);
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) confirm.findViewById(R.id.cb_clearing_ack)).setChecked(true);
        // A second marker is taken, because the accepted stocktake requests a sync run separate
        // from the one submit waited for.
        java.util.UUID beforeConfirm = expediteWork();
        pause();
        confirm.findViewById(R.id.btn_stocktake_confirm_ok).performClick();
        // Tea was counted once against 5 in stock, so its stock becomes 1, while rice, left out of
        // the plan, stays at 2.
        await("tea counted 1 of 5", () -> "1".equals(stock(tea)));
        // The exact confirm toast, compared as written in escaped form.
        await("the confirm message", () -> "\u76d8\u70b9\u5df2\u786e\u8ba4\uff0c\u5df2\u66f4\u65b0 1 \u4ef6\u5546\u54c1\u7684\u5e93\u5b58".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", stock(rice));
        await("the stocktake on the backend", () -> stocktakesOnTheBackend(api) == 1);
        runRequestedSync(beforeConfirm); // the accepted stocktake requests a sync of its own
        // The backend applied the stocktake once, and the sync leaves the counted stock on both sides.
        assertEquals("1", stock(tea));
        // The backend's copy of tea's stock must also read 1 after the sync run.
        assertEquals(1, com.cyrorio.cyravia.data.sync.BackgroundJobsTest.backend().getProducts().stream()
                .filter(p -> "6901234567892".equals(p.get("barcode").getAsString())).findFirst().get().get("stockQuantity").getAsInt());
        // The same draft sent again (its clientRef) is not counted twice.
        com.cyrorio.cyravia.data.remote.dto.StocktakeSubmitRequest again = new com.cyrorio.cyravia.data.remote.dto.StocktakeSubmitRequest(
                clientRef, "FULL", System.currentTimeMillis(), java.util.List.of(
                new com.cyrorio.cyravia.data.remote.dto.StocktakeItemPayload("6901234567892", tea, 1, 5, true, -4)));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.submitStocktake(again, c));
        // A resubmit that reuses the draft's clientRef leaves the backend total at 1.
        assertEquals(1, stocktakesOnTheBackend(api));
    }

    static java.util.UUID expediteWork() throws Exception {
        // get() blocks until WorkManager answers. Returns the id of the first work under
        // sync_expedite, or null when nothing was ever enqueued there.
        java.util.List<androidx.work.WorkInfo> infos = androidx.work.WorkManager.getInstance(app()).getWorkInfosForUniqueWork("sync_expedite").get();
        return infos.isEmpty() ? null : infos.get(0).getId();
    }

    /**
     * The sync run that the confirm enqueued (SyncScheduler.awaitSyncDrained) as WorkManager runs it once the network is
     * there (Robolectric reports none): its worker, then the final state WorkManager records for it.
     */
    static void runRequestedSync(java.util.UUID before) throws Exception {
        await("the requested sync", () -> {
            try {
                java.util.UUID now = expediteWork();
                // A null id from before accepts any new id; otherwise the wait holds until the
                // unique work has a different id.
                return now != null && !now.equals(before);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        java.util.UUID id = expediteWork();
        // Runs the requested work's worker directly through BackgroundJobsTest.runWorker, and the
        // worker must return success.
        assertEquals(androidx.work.ListenableWorker.Result.success(), com.cyrorio.cyravia.data.sync.BackgroundJobsTest.runWorker(id));
        // The SUCCEEDED state is written on a separate thread, which is joined before returning,
        // so the state is stored when this method ends.
        Thread record = new Thread(() -> androidx.work.impl.WorkManagerImpl.getInstance(app()).getWorkDatabase().workSpecDao()
                .setState(androidx.work.WorkInfo.State.SUCCEEDED, id.toString()));
        record.start();
        record.join();
    }

    /** Marks the active draft counted, as the count screen's done does (DraftCountLoader). */
    private static void queriesUpdateCounted() throws InterruptedException {
        // Moves the active draft to COUNTED through the same query object the other helpers build.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> queries().updateStatus(app.inventory.DraftStatus.COUNTED, null, c));
    }

    /** The result list's row of this product name, or null. */
    private static android.view.View row(androidx.recyclerview.widget.RecyclerView rows, String name) {
        // The adapter is checked again on every step; the loop ends without a match when the list
        // has no adapter.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            // Positions that are not laid out have no holder and are skipped, so only rows on
            // screen can match; this is why the confirm test runs on an 800 dp tall screen.
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            android.widget.TextView shown = holder == null ? null : holder.itemView.findViewById(R.id.tv_name);
            // Matches on contains, so a name shown with more text around it is still found.
            if (shown != null && shown.getText().toString().contains(name)) {
                return holder.itemView;
            }
        }
        return null;
    }
}
