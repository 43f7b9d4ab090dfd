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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Stocktake (K1-K6): a draft is started the way the inventory tab's entry does; K1 feeds the camera analyzer a frame the test draws. */
public class StocktakeJobsTest extends AppTest {

    /** A new full stocktake draft through the app's StocktakeDraftCreateJob; its id as the inventory tab hands it on. */
    private static long newDraft() throws InterruptedException {
        startAfterConsent();
        AppComponent2 component = (AppComponent2) ((CyraViaApp) app()).a();
        AppDatabase db = (AppDatabase) component.database.get();
        StocktakeDraftQueries queries = new StocktakeDraftQueries(db, db.stocktakeDraftDao(), component.getWatchlistDao());
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new StocktakeDraftCreateJob(queries, LedgerScope.FULL).run(c));
        return ((DraftCreated) result).draft.getId();
    }

    private static Intent draftIntent(long draftId) {
        return new Intent().putExtra("draftId", draftId);
    }

    @Test
    public void finishingAnEmptyCountIsRefused() throws Exception {
        StocktakeCountActivity count = open(StocktakeCountActivity.class, draftIntent(newDraft()));
        pause();
        count.findViewById(R.id.btn_done).performClick();
        idle();
        assertEquals(app().getString(R.string.stocktake_count_empty_block), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeavesTheCountScreen() throws Exception {
        StocktakeCountActivity count = open(StocktakeCountActivity.class, draftIntent(newDraft()));
        pause();
        count.findViewById(R.id.btn_back).performClick();
        await("count screen closes", count::isFinishing);
    }

    @Test
    public void resultScreenShowsTheDraft() throws Exception {
        StocktakeResultActivity result = open(StocktakeResultActivity.class, draftIntent(newDraft()));
        assertTrue(result.findViewById(R.id.appbar).isShown());
    }

    @Test
    public void historyLoadsFromTheBackend() {
        startAfterConsent();
        StocktakeHistoryActivity history = open(StocktakeHistoryActivity.class, new Intent());
        // With no signed-in account and no stocktakes, the screen ends in its empty or error state.
        await("the history's answer", () -> history.findViewById(R.id.layout_empty).isShown() || history.findViewById(R.id.layout_error).isShown());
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
        new app.scan.BarcodeAnalyzer(fragment.previewSizeProvider, new app.feedback.FeedbackDispatchFunction(1, vm, vm.getClass(),
                "onBarcodeScanned", "onBarcodeScanned(Ljava/lang/String;)V", 0, 0, 10))
                .analyze(app.scan.BarcodeAnalyzerTest.frame("6901234567892", 1920, 1080, 0));
        androidx.recyclerview.widget.RecyclerView items = count.findViewById(R.id.rv_items);
        await("the counted row", () -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);
        AppDatabase db = (AppDatabase) ((AppComponent2) ((CyraViaApp) app()).a()).database.get();
        try (android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query(
                "SELECT countedQty FROM stocktake_draft_item WHERE draftId = ? AND barcode = ?", new Object[]{draftId, "6901234567892"})) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
        }
    }

    /** Logs in with an SMS code, then creates a store and switches to it, as store management does for a new account. */
    @SuppressWarnings("unchecked")
    public static app.auth.CyraViaApi signedInWithStore(String phone) throws Exception {
        com.cyrorio.cyravia.ui.mine.AccountJobsTest.logIn(open(com.cyrorio.cyravia.ui.login.LoginActivity.class, new Intent()), phone);
        AppComponent2 component = (AppComponent2) ((CyraViaApp) app()).a();
        app.auth.CyraViaApi api = (app.auth.CyraViaApi) component.delegateFactory.get();
        Object store = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> api.createStore(new com.cyrorio.cyravia.data.remote.dto.CreateStoreRequest("Shop"), c));
        long storeId = ((com.cyrorio.cyravia.data.remote.dto.ApiEnvelope<com.cyrorio.cyravia.data.remote.dto.StoreResponse>) store).getData().getId();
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
                new com.cyrorio.cyravia.data.remote.dto.StocktakeItemPayload("6901234567892", null, 7, 5, false, null)));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.submitStocktake(request, c));
        StocktakeHistoryActivity history = open(StocktakeHistoryActivity.class, new Intent());
        androidx.recyclerview.widget.RecyclerView rows = history.findViewById(R.id.rv_history);
        await("the history row", () -> rows.getAdapter().getItemCount() == 1);
        assertFalse(history.findViewById(R.id.layout_loading).isShown());
        idle();
        pause();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        StocktakeDetailActivity detail = follow(history, StocktakeDetailActivity.class);
        androidx.recyclerview.widget.RecyclerView items = detail.findViewById(R.id.rv_detail);
        await("the stocktake's rows", () -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
    }
}
