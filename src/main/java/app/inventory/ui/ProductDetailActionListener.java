/*
 * Handles every button of the product detail screen, built from the fragment and an action number.
 * Each click reads the fragment's state at that moment, so a listener made early acts on whatever
 * product is held then. Most actions start another screen by product id or barcode. Action 5
 * gathers group names and opens the stock adjust dialog, whose result goes to
 * AdjustmentSubmitCallback.
 */
package app.inventory.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.hilt.util.StockDialogs;
import app.hilt.util.UiUtils;
import app.inventory.Product;
import app.shared.DbUtil;
import app.cyravia.support.StockHelpersKt;
import com.cyrorio.cyravia.ui.inventory.ProductDetailFragment;
import com.cyrorio.cyravia.ui.ledger.StockLedgerActivity;

import flow.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailActionListener implements View.OnClickListener {

    /**
     * Fixed at construction. 0 goes back, 1 edits, 2 and 6 open shelf life, 3 and 4 run the
     * pending callback, 5 adjusts stock, 7 opens the ledger, and any other value shows the product
     * image.
     */
    public final int action;
    public final ProductDetailFragment fragment;


    public ProductDetailActionListener(ProductDetailFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ProductDetailFragment f = fragment;

        // action tells which button of the product detail screen was tapped
        switch (action) {
            case 0:
                // Goes through the back dispatcher, so any enabled back callback registered with
                // the activity handles it first.
                f.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                // Uses the fragment's productId field, so it works even while pendingCallback is
                // null.
                f.startActivity(UiUtils.productEditIntent(f.requireContext(), f.productId));
                break;
            case 2:
                f.startActivity(StockHelpersKt.shelfLifeIntent(f.requireContext(), f.productId));
                break;
            case 3:
                f.runPendingCallback();
                break;
            case 4:
                f.runPendingCallback();
                break;
            case 5:
                Product singleProduct = f.pendingCallback;
                // Actions 5, 7 and the default do nothing while pendingCallback is null.
                if (singleProduct != null) {
                    List groupIds = singleProduct.groupIds;
                    ArrayList values = new ArrayList();
                    Iterator it = groupIds.iterator();
                    while (it.hasNext()) {
                        long id = ((Number) it.next()).longValue();
                        // Group ids with no entry in extraValues are left out rather than shown as
                        // blanks.
                        String value = (String) f.extraValues.get(id);
                        if (value != null) {
                            values.add(value);
                        }
                    }
                    // shows at most two group names, marking that more exist
                    String groupNames = CollectionUtils.joinToString(CollectionUtils.take(values, 2), "、", null, null, null, 62);
                    // The suffix depends on the number of group ids, not names found, so three ids
                    // with names for only two of them still get it.
                    if (groupIds.size() > 2) {
                        groupNames = groupNames.concat(" 等");
                    }
                    StockDialogs.showStockAdjustDialog(f.requireContext(), singleProduct, groupNames, new AdjustmentSubmitCallback(f));
                }
                break;
            case 6:
                f.startActivity(StockHelpersKt.shelfLifeIntent(f.requireContext(), f.productId));
                break;
            case 7:
                Product pr = f.pendingCallback;
                if (pr != null) {
                    Context ctx = f.requireContext();
                    String barcode = pr.barcode;
                    Intrinsics.checkNotNullParameter(barcode, "barcode");
                    // The ledger screen is given the product's barcode under the key
                    // extra_barcode, not its id.
                    Intent i = new Intent(ctx, StockLedgerActivity.class).putExtra("extra_barcode", barcode);
                    Intrinsics.checkNotNullExpressionValue(i, "putExtra(...)");
                    f.startActivity(i);
                }
                break;
            default:
                Product pr2 = f.pendingCallback;
                if (pr2 != null) {
                    DbUtil.openProductImage(f.requireContext(), pr2.imageUrl, pr2.barcode, pr2.name, pr2.remarkName);
                }
                break;
        }
    }
}
