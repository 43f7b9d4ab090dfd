package com.cyrorio.cyravia.ui.ledger;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.data.sync.SyncPushWorker;
import com.cyrorio.cyravia.ui.inventory.InventoryJobsTest;
import com.cyrorio.cyravia.ui.inventory.ProductDetailActivity;
import com.cyrorio.cyravia.ui.inventory.ProductEditActivity;
import com.cyrorio.cyravia.ui.inventory.ProductJobsTest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

/** LG1: the stock ledger lists, from the backend, the stock adjust a user made once it is synced. */
public class LedgerJobsTest extends AppTest {

    @Test
    public void ledgerListsASyncedAdjustment() throws Exception {
        ledgerOfOneSyncedAdjustment("13800000062");
    }

    /** The product's few ledger rows are fewer than a page, so the list ends with the list-end footer. */
    @Test
    public void aShortLedgerEndsWithTheListEndFooter() throws Exception {
        RecyclerView rows = ledgerOfOneSyncedAdjustment("13800000066").findViewById(R.id.rv_ledger);
        String end = app().getString(R.string.list_end_footer);
        await("the list-end footer", () -> {
            View last = rows.getChildAt(rows.getChildCount() - 1);
            return last instanceof TextView && end.contentEquals(((TextView) last).getText());
        });
    }

    private static StockLedgerActivity ledgerOfOneSyncedAdjustment(String phone) throws Exception {
        startAfterConsent();
        com.cyrorio.cyravia.ui.stocktake.StocktakeJobsTest.signedInWithStore(phone);
        long id = InventoryJobsTest.addProduct("6901234567892", "Green tea", 5);
        // Saving the product in its editor queues it for sync, as the server needs it before its stock moves.
        ProductEditActivity edit = open(ProductEditActivity.class, new Intent().putExtra("extra_product_id", id));
        await("product loaded", () -> "Green tea".equals(((EditText) edit.findViewById(R.id.et_product_name)).getText().toString()));
        pause();
        edit.findViewById(R.id.btn_edit_save).performClick();
        pause();
        ProductDetailActivity detail = ProductJobsTest.detailOf(id);
        detail.findViewById(R.id.btn_bottom_adjust).performClick();
        idle();
        ProductJobsTest.adjustBy("3");
        await("stock 8", () -> "8".equals(ProductJobsTest.column(id, "stockQuantity")));
        // One sync run, as the app's SyncPushWorker pushes the queued operations.
        SyncPushWorker.WorkerEntryPoint sync = di.CoroutineDefaults.get(app(), SyncPushWorker.WorkerEntryPoint.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> sync.getPush().runSync(System.currentTimeMillis(), c));
        pause();
        detail.findViewById(R.id.btn_stock_ledger).performClick();
        StockLedgerActivity ledger = follow(detail, StockLedgerActivity.class);
        RecyclerView rows = ledger.findViewById(R.id.rv_ledger);
        await("the ledger row", () -> rows.getAdapter() != null && ((ListAdapter<?, ?>) rows.getAdapter()).getCurrentList().size() > 0);
        return ledger;
    }
}
