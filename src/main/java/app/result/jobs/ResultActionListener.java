/*
 * Kotlin one-argument callback for the result fragment whose behaviour depends on kind. With kind
 * 0 it receives a Product that may be null. A null product shows a short toast with the
 * product_deleted_tip string. Otherwise it starts the activity from the detail intent built for
 * the product's id. With any other kind it receives a ProductItem. If the item has a product, it
 * opens the shelf-life monitor dialog, fed by the life records observed for the view model's
 * record id and the product barcode, with a kind 0 ResultScanAction as the dialog's callback. Both
 * branches return Unit.
 */
package app.result.jobs;

import android.content.Context;
import android.widget.Toast;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.inventory.ProductDetailActivity;
import com.cyrorio.cyravia.ui.result.ResultFragment;

import app.hilt.util.StockDialogs;
import app.inventory.Product;
import app.inventory.ProductItem;
import app.cyravia.support.StockHelpersKt;
import app.stocktake2.StockQueries;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultActionListener implements Function1 {
    /** Selects the action: 0 opens the product detail, anything else the shelf-life dialog. */
    public final int kind;
    public final ResultFragment fragment;

    public ResultActionListener(ResultFragment resultFragment, int i) {
        this.kind = i;
        this.fragment = resultFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ResultFragment resultFragment = this.fragment;
        switch (i) {
            case 0:
                Product product = (Product) obj;
                // A null product only produces the toast, and no activity is started.
                if (product == null) {
                    Toast.makeText(
                            resultFragment.requireContext(), R.string.product_deleted_tip,
                            Toast.LENGTH_SHORT).show();
                } else {
                    resultFragment.startActivity(
                            StockHelpersKt.productDetailIntent(
                                    resultFragment.requireContext(), product.id));
                }
                return unit;
            default:
                // The cast assumes that non-zero kinds are only invoked with ProductItem
                // arguments. Any other argument type throws ClassCastException.
                ProductItem scanned = (ProductItem) obj;
                Product product2 = scanned.getProduct();
                // An item without a product is ignored, and Unit is still returned.
                if (product2 != null) {
                    Context requireContext = resultFragment.requireContext();
                    // observeBoundStockLifeRecords is a late-initialised fragment field. If it is
                    // read before being assigned, the else branch runs.
                    StockQueries stockQueries = resultFragment.observeBoundStockLifeRecords;
                    if (stockQueries != null) {
                        StockDialogs.showShelfLifeMonitorDialog(
                                requireContext, product2,
                                stockQueries.observeLifeRecordsByBarcode(
                                        resultFragment.getViewModel().getRecordId(),
                                        product2.barcode),
                                new ResultScanAction(resultFragment, scanned, 0));
                    } else {
                        // This mirrors Kotlin's lateinit check. It throws
                        // UninitializedPropertyAccessException naming the property, so the throw
                        // null below is not reached.
                        Intrinsics.throwUninitializedPropertyAccessException(
                                "observeBoundStockLifeRecords");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
