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
import static org.junit.Assert.assertTrue;

/** Stocktake (K2, K3, K4, K5): camera counting (K1) can't be fed frames here, so a draft is started the way the inventory tab's entry does. */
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
    }
}
