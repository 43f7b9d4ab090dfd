/*
 * Exercises sync scheduling, the sync worker and session side jobs end to end under Robolectric,
 * with sign-ins, stock-ins and product edits driven through the app's screens. Static helpers
 * reach the app's dependency graph through AppComponent2, read product rows straight from the Room
 * database, and run SyncPushWorker by hand through the configured worker factory instead of
 * waiting for WorkManager's scheduler. Scheduling is checked by reading the unique work named
 * sync_push or sync_expedite before and after an action, where a changed work id counts as a new
 * request. What a push sent is read back both locally and by asking the API what a first pull
 * returns.
 */
package com.cyrorio.cyravia.data.sync;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.CyraViaApp;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.data.local.AppDatabase;
import com.cyrorio.cyravia.data.remote.dto.ApiEnvelope;
import com.cyrorio.cyravia.data.remote.dto.ContributionSubmitRequest;
import com.cyrorio.cyravia.data.remote.dto.StockAdjustmentPageDto;
import com.cyrorio.cyravia.data.remote.dto.SyncPullResponse;
import com.cyrorio.cyravia.ui.inventory.ArchivedProductsActivity;
import com.cyrorio.cyravia.ui.inventory.InventoryJobsTest;
import com.cyrorio.cyravia.ui.inventory.ProductEditActivity;
import com.cyrorio.cyravia.ui.ledger.StockLedgerActivity;
import com.cyrorio.cyravia.ui.stocktake.StocktakeJobsTest;
import com.cyrorio.cyravia.ui.login.LoginActivity;
import com.cyrorio.cyravia.ui.main.MainActivity;
import com.cyrorio.cyravia.ui.mine.AccountJobsTest;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import com.cyrorio.cyravia.ui.stockin.StockInResultActivity;
import com.cyrorio.cyravia.ui.stockin.StockInScanActivity;

import app.auth.CyraViaApi;
import app.common.AppUtils;
import app.media.ImageLoader;
import app.data.SessionStore;
import app.di.AppComponent2;
import app.sync.SyncCursorStore;

import com.google.common.util.concurrent.ListenableFuture;
import com.umeng.commonsdk.UMConfigure;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.cyrorio.cyravia.ui.mine.AccountJobsTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Background jobs: B1 (periodic sync after consent; its worker pushes and pulls), B2 (expedited sync after a stock-in), B3 (sync
 * from the Home notice and the ledger), B4 (cold start), B5 (entitlement snapshot), B6 (token refresh and retry), B8 (Umeng after
 * consent), B9 (the archive image of a listed product).
 */
public class BackgroundJobsTest extends AppTest {

    /**
     * db() and every API lookup in this class go through this cast chain on CyraViaApp.
     */
    static AppComponent2 component() {
        return (AppComponent2) ((CyraViaApp) app()).a();
    }

    static AppDatabase db() {
        return (AppDatabase) component().database.get();
    }

    static List<WorkInfo> work(String name) throws Exception {
        // get() blocks until WorkManager answers; an empty list means nothing was ever enqueued
        // under that unique name.
        return WorkManager.getInstance(app()).getWorkInfosForUniqueWork(name).get();
    }

    /** Runs SyncPushWorker as WorkManager's WorkerWrapper does: made by the configured factory, then startWork. */
    static ListenableWorker.Result runWorker() throws Exception {
        // A fresh random id, so this run is tied to no enqueued request.
        return runWorker(UUID.randomUUID());
    }

    /** The same for the work request {@code workId}: what WorkManager would run once its constraints are met. */
    public static ListenableWorker.Result runWorker(UUID workId) throws Exception {
        WorkManagerImpl wm = WorkManagerImpl.getInstance(app());
        // The parameters carry no input data and no tags, run attempt 0 and generation 0, the
        // configured executors and worker factory, and progress and foreground updaters that
        // return null.
        WorkerParameters params = new WorkerParameters(workId, Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, wm.getConfiguration().getExecutor(), wm.getWorkTaskExecutor(),
                wm.getConfiguration().getWorkerFactory(), (c, id, d) -> null, (c, id, f) -> null);
        // createWorkerWithDefaultFallback asks the configured factory first and falls back to
        // reflection, so a factory-built worker receives its injected dependencies.
        ListenableFuture<ListenableWorker.Result> result = wm.getConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(app(), SyncPushWorker.class.getName(), params).startWork();
        // startWork may complete on another thread; waiting on isDone lets the get() below return
        // at once.
        await("worker", result::isDone);
        return result.get();
    }

    public static String productColumn(String barcode, String column) {
        // The column name is concatenated into the SQL because identifiers cannot be bind
        // parameters; only the barcode is bound.
        try (Cursor c = db().getOpenHelper().getReadableDatabase()
                .query("SELECT " + column + " FROM product WHERE barcode = ?", new Object[]{barcode})) {
            // Null when no product has the barcode; values come back as strings whatever the
            // column type, e.g. a stockQuantity of 9 reads as "9".
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** A first start: the user agrees in the privacy dialog. */
    static MainActivity startAndAgree() {
        MainActivity main = startMain();
        // The latest dialog right after startMain is taken to be the consent dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        ((CheckBox) consent.findViewById(R.id.cb_privacy_agree)).setChecked(true);
        consent.findViewById(R.id.btn_privacy_agree).performClick();
        // idle() lets the agree click's work finish before the caller goes on.
        idle();
        return main;
    }

    static void logIn(String phone) {
        // AccountJobsTest performs the sign-in on the opened LoginActivity with this phone.
        AccountJobsTest.logIn(open(LoginActivity.class, new Intent()), phone);
    }

    @Test
    public void consentSchedulesSyncAndTheWorkerPushesAStockInThenPullsItBack() throws Exception {
        // UMConfigure.isInit is static and outlives a single test, so it is reset for
        // getInitStatus below to reflect only the init this consent triggers.
        UMConfigure.isInit = false;
        startAndAgree();
        // Agreeing leaves exactly one request under sync_push.
        assertEquals(1, work("sync_push").size());
        assertTrue(UMConfigure.getInitStatus());
        LoginActivity login = open(LoginActivity.class, new Intent());
        pause();
        login.findViewById(R.id.btn_guest).performClick();
        // The guest sign-in is done once the current store id rises above zero.
        await("a guest store", () -> session().getCurrentStoreIdFlow().getValue() > 0);

        StockInScanActivity scan = open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 6));
        pause();
        scan.findViewById(R.id.btn_manual_entry).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_manual_barcode)).setText("6920000000211");
        ((EditText) dialog.findViewById(R.id.et_manual_name)).setText("Tea");
        pause();
        dialog.findViewById(R.id.btn_manual_save).performClick();
        ScanFragment fragment = (ScanFragment) scan.getSupportFragmentManager().getFragments().get(0);
        // Saving is asynchronous, so the test waits for the record before finishing the stock-in.
        await("a stock-in record", () -> fragment.getScanViewModel().recordIdFlow.a.getValue() != null);
        // Snapshot of sync_expedite before finishing, to tell a new request from one already
        // queued.
        List<WorkInfo> before = work("sync_expedite");
        pause();
        scan.findViewById(R.id.layout_manual_appbar).findViewById(R.id.iv_action).performClick();
        idle();
        follow(scan, StockInResultActivity.class);
        List<WorkInfo> after = work("sync_expedite");
        assertEquals(1, after.size());
        // Passes when there was no earlier request or the request after has a different id, i.e.
        // finishing the stock-in enqueued a new one.
        assertFalse(!before.isEmpty() && before.get(0).getId().equals(after.get(0).getId()));

        // The worker is run directly; WorkManager's own scheduling of the request is not waited
        // on.
        assertEquals(ListenableWorker.Result.success(), runWorker());
        // A successful push leaves the row's syncStatus at SYNCED along with a serverId.
        await("pushed", () -> "SYNCED".equals(productColumn("6920000000211", "syncStatus")));
        String serverId = productColumn("6920000000211", "serverId");

        // A second device of the same account: no local product and no sync cursor yet.
        db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM product");
        // Deleting every product and clearing this store's cursor makes the next run pull from the
        // start, as on a device that never synced.
        new SyncCursorStore(app()).clear(session().getCurrentStoreIdFlow().getValue());
        assertNull(productColumn("6920000000211", "name"));
        assertEquals(ListenableWorker.Result.success(), runWorker());
        await("pulled back", () -> "Tea".equals(productColumn("6920000000211", "name")));
        // The pulled row carries the same serverId the push produced.
        assertEquals(serverId, productColumn("6920000000211", "serverId"));
    }

    /** A stock-in typed in the manual dialog (barcode and name), then finished. */
    static void manualStockIn(String barcode, String name) {
        StockInScanActivity scan = open(StockInScanActivity.class, AppUtils.createStockInIntent(app(), null, 6));
        pause();
        scan.findViewById(R.id.btn_manual_entry).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_manual_barcode)).setText(barcode);
        ((EditText) dialog.findViewById(R.id.et_manual_name)).setText(name);
        pause();
        dialog.findViewById(R.id.btn_manual_save).performClick();
        ScanFragment fragment = (ScanFragment) scan.getSupportFragmentManager().getFragments().get(0);
        await("a stock-in record", () -> fragment.getScanViewModel().recordIdFlow.a.getValue() != null);
        pause();
        // iv_action inside layout_manual_appbar finishes the stock-in; unlike the first test, this
        // helper does not follow to StockInResultActivity.
        scan.findViewById(R.id.layout_manual_appbar).findViewById(R.id.iv_action).performClick();
        idle();
    }

    /** What the backend holds for the signed-in store, as a first pull reads it. */
    @SuppressWarnings("unchecked")
    public static SyncPullResponse backend() throws InterruptedException {
        CyraViaApi api = (CyraViaApi) component().delegateFactory.get();
        // From Java a suspend function takes a trailing Continuation, supplied here by
        // runBlocking's lambda as c; the envelope is cast because runBlocking returns Object to
        // Java.
        return ((ApiEnvelope<SyncPullResponse>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.pullSync(null, c))).getData();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void firstSyncAfterAStockInAndAnAdjustKeepsWhatWasTyped() throws Exception {
        startAfterConsent();
        StocktakeJobsTest.signedInWithStore("13800023001");
        manualStockIn("6901234567892", "Green tea 250ml");
        // Columns read back as strings, so the id is parsed.
        long id = Long.parseLong(productColumn("6901234567892", "id"));
        pause();
        // The detail screen's bottom adjust button opens the entry that adjustBy fills in.
        com.cyrorio.cyravia.ui.inventory.ProductJobsTest.detailOf(id).findViewById(R.id.btn_bottom_adjust).performClick();
        idle();
        com.cyrorio.cyravia.ui.inventory.ProductJobsTest.adjustBy("8");
        // 1 from the stock-in plus 8 from the adjust gives 9; the wait covers the adjust being
        // saved asynchronously.
        await("stock 9", () -> "9".equals(productColumn("6901234567892", "stockQuantity")));
        assertEquals(ListenableWorker.Result.success(), runWorker());
        // Still 9 after the sync: pulling back did not overwrite or double the local figure.
        assertEquals("9", productColumn("6901234567892", "stockQuantity"));
        // get(0) relies on the store holding this one product.
        assertEquals(9, backend().getProducts().get(0).get("stockQuantity").getAsInt());
        CyraViaApi api = (CyraViaApi) component().delegateFactory.get();
        // Every filter null and a page size of 20, more than the two entries expected.
        StockAdjustmentPageDto ledger = ((ApiEnvelope<StockAdjustmentPageDto>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> api.listStockAdjustments(null, null, null, null, null, 20, c))).getData();
        // The stock-in's scan, then the adjust: no backfill of the stock they already sent.
        assertEquals(List.of("SCAN:1", "到货入库:8"), ledger.getList().stream().map(x -> x.getSourceType() + ":" + x.getDelta()).sorted().toList());
    }

    @Test
    public void aStockInReachesTheBackendUnderTheTypedName() throws Exception {
        startAfterConsent();
        StocktakeJobsTest.signedInWithStore("13800023004");
        // The stock-in is then sent by the second run, on a store that has already synced once.
        assertEquals(ListenableWorker.Result.success(), runWorker()); // the store's first sync, with nothing to send yet
        manualStockIn("6923023000045", "Oolong");
        assertEquals(ListenableWorker.Result.success(), runWorker());
        SyncPullResponse held = backend();
        assertEquals("Oolong", held.getProducts().get(0).get("name").getAsString());
        // The typed name must reach both the product and the first line of the first document.
        assertEquals("Oolong", held.getDocuments().get(0).getAsJsonArray("lines").get(0).getAsJsonObject().get("productName").getAsString());
    }

    @Test
    public void coldStartRefreshesAnExpiredTokenAndRereadsTheProfile() {
        startAfterConsent();
        logIn("13800000022");
        SessionStore session = session();
        session.setAccessToken("expired-token");
        // phoneBound is cleared so that seeing it true again proves the profile was read after
        // this restart.
        session.setPhoneBound(false);
        ((CyraViaApp) app()).initAfterPrivacyAgreed();
        await("profile read again", session::isPhoneBound);
        // The stored accessToken differs from the planted value, so a refreshed token was saved.
        assertNotEquals("expired-token", session.getPrefs().getString("accessToken", null));
    }

    @Test
    public void mineTabCachesTheEntitlementSnapshot() {
        MainActivity main = startAfterConsent();
        logIn("13800000023");
        // The commerce preferences hold no snapshot before the tab opens, so one appearing later
        // comes from opening it.
        assertNull(app().getSharedPreferences("commerce", 0).getString("snapshot", null));
        pause();
        main.findViewById(R.id.nav_mine).performClick();
        idle();
        await("snapshot", () -> app().getSharedPreferences("commerce", 0).getString("snapshot", null) != null);
    }

    /**
     * Returns the current sync_expedite id or null; checked exceptions become AssertionError so
     * the helper can run inside await lambdas.
     */
    static UUID expediteWork() {
        try {
            List<WorkInfo> w = work("sync_expedite");
            return w.isEmpty() ? null : w.get(0).getId();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aProductEditQueuedForSyncShowsTheHomeNoticeWhoseTapRequestsSync() throws Exception {
        MainActivity main = startAfterConsent();
        StocktakeJobsTest.signedInWithStore("13800000026");
        long id = InventoryJobsTest.addProduct("6920000000513", "Milk", 2);
        ProductEditActivity edit = open(ProductEditActivity.class, new Intent().putExtra("extra_product_id", id));
        await("product loaded", () -> "Milk".equals(((EditText) edit.findViewById(R.id.et_product_name)).getText().toString()));
        pause();
        edit.findViewById(R.id.btn_edit_save).performClick();
        // The home tab, open all along, hears of the queued upload.
        await("sync notice", () -> com.cyrorio.cyravia.ui.home.HomeJobsTest.noticeRow(main, R.string.home_notice_sync_title) != null);
        UUID before = expediteWork();
        pause();
        com.cyrorio.cyravia.ui.home.HomeJobsTest.noticeRow(main, R.string.home_notice_sync_title).performClick();
        // A different id, or an id where there was none, shows the tap enqueued a new expedited
        // request; two nulls would fail.
        assertNotEquals(before, expediteWork());
    }

    @Test
    public void ledgerSyncNowRequestsASync() {
        startAfterConsent();
        logIn("13800000027");
        StockLedgerActivity ledger = open(StockLedgerActivity.class, new Intent().putExtra("extra_barcode", "6920000000414"));
        UUID before = expediteWork();
        pause();
        ledger.findViewById(R.id.btn_sync_now).performClick();
        // Here the new request is awaited rather than asserted right after the click.
        await("a sync requested", () -> !Objects.equals(before, expediteWork()));
    }

    @Test
    public void archivedListRowResolvesItsBarcodesArchiveImage() throws Exception {
        startAndAgree();
        logIn("13800000028");
        CyraViaApi api = (CyraViaApi) component().delegateFactory.get();
        // The base URL comes from the cyravia.baseUrl system property when set and otherwise from
        // the loopback default.
        String url = System.getProperty("cyravia.baseUrl", "http://127.0.0.1/") + "images/6920000000315.png";
        // The contribution for this barcode, with a shelf life of 12 MONTH and the image URL,
        // gives the backend an archive image to resolve.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.submitContribution(new ContributionSubmitRequest(
                "6920000000315", "Soy sauce", null, null, null, 12, "MONTH", url, null), c));
        long id = InventoryJobsTest.addProduct("6920000000315", "Soy sauce", 1);
        // Archived directly in SQL so no UI flow is needed to move the product into the archived
        // list.
        db().getOpenHelper().getWritableDatabase().execSQL("UPDATE product SET archived = 1 WHERE id = ?", new Object[]{id});
        // The archived list's row shows the product's thumbnail (the inventory list's rows show none).
        open(ArchivedProductsActivity.class, new Intent());
        // Passes once ImageLoader's static cache maps the barcode to the contributed URL.
        await("the archive image", () -> url.equals(ImageLoader.imageCache.getResolvedIds().get("6920000000315")));
    }
}
