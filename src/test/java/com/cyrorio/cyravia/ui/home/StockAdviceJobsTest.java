/*
 * Tests that the screens behind the home to-do rows list the right data and save what is entered.
 * Low stock should list only the product under its threshold, price advice should show a
 * discounted price for a near-expiry batch and copy it, and price fill should save retail and cost
 * prices. Each test seeds products with seedBatch, changes columns with SQL, opens the screen and
 * waits for its RecyclerView.
 */
package com.cyrorio.cyravia.ui.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.lowstock.LowStockActivity;
import com.cyrorio.cyravia.ui.pricing.PriceAdviceActivity;
import com.cyrorio.cyravia.ui.pricing.PriceFillActivity;

import org.junit.Test;

import static com.cyrorio.cyravia.ui.home.HomeJobsTest.db;
import static com.cyrorio.cyravia.ui.home.HomeJobsTest.seedBatch;
import static com.cyrorio.cyravia.ui.home.ShelfLifeJobsTest.scalar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Lists the home to-do rows open: low stock (L1), price advice (PA1), and filling missing prices (PF1). */
public class StockAdviceJobsTest extends AppTest {

    @Test
    public void lowStockListsTheProductBelowItsThreshold() {
        long low = seedBatch("Rice", 30);
        seedBatch("Salt", 30);
        // Only Rice gets a threshold, so exactly one row is expected on the low-stock list.
        db().getOpenHelper().getWritableDatabase().execSQL("UPDATE product SET lowStockThreshold = 10 WHERE id = ?", new Object[]{low});
        consent();
        LowStockActivity activity = open(LowStockActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.rv_low_stock);
        await("low-stock row", () -> list.getChildCount() == 1);
    }

    @Test
    public void priceAdviceListsTheNearExpiryBatch() {
        long cream = seedBatch("Cream", 2);
        // retailPriceJiao 120 is 12 yuan, the price the advice below halves.
        db().getOpenHelper().getWritableDatabase().execSQL("UPDATE product SET retailPriceJiao = 120 WHERE id = ?", new Object[]{cream});
        consent();
        PriceAdviceActivity activity = open(PriceAdviceActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.rv_advice);
        await("advice row", () -> list.getChildCount() >= 1);
        // The last row is read, so any other rows listed before it do not matter.
        TextView name = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_advice_name);
        await("advice names the product", () -> name != null && name.getText().toString().contains("Cream"));
        // 2 of 30 days left: half of 12 yuan, 6 yuan given up on each of the 2 pieces.
        TextView sub = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_advice_subline);
        // Compared as exact text, so a change in the format string or in rounding fails here.
        assertEquals("\u5efa\u8bae\u552e\u4ef7 \u00a56\uff0c\u8ba9\u5229 \u00a512", sub.getText().toString());
        activity.findViewById(R.id.btn_advice_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text only has to contain the subline, so extra text around it still passes.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(sub.getText()));
    }

    @Test
    public void priceFillSavesThePricesToTheProduct() {
        long productId = seedBatch("Tea", 30);
        consent();
        // scopeProductIds restricts the fill screen to the one product, which is why exactly one
        // row is expected.
        PriceFillActivity activity = open(PriceFillActivity.class, new Intent().putExtra("scopeProductIds", new long[]{productId}));
        RecyclerView list = activity.findViewById(R.id.rv_fill);
        await("fill row", () -> list.getChildCount() == 1);
        ((EditText) list.getChildAt(0).findViewById(R.id.et_fill_retail)).setText("12.5");
        ((EditText) list.getChildAt(0).findViewById(R.id.et_fill_cost)).setText("8");
        activity.findViewById(R.id.btn_fill_save).performClick();
        // Both prices are packed into one number: 12.5 becomes 125 jiao and 8 becomes 80 jiao, and
        // 125 × 1000 + 80 = 125080. scalar reads only the first row, so this relies on the product
        // table holding just this product.
        await("prices saved", () -> scalar("SELECT retailPriceJiao * 1000 + costPriceJiao FROM product") == 125_080);
    }
}
