/*
 * Single-argument callbacks for the shelf life records on the product detail screen, where kind
 * picks the reaction to a record. Kind 0 opens the shelf life dialog for the record, kind 1 shows
 * a confirm dialog with the delete shelf life texts, and other values open the handle dialog. Each
 * kind only opens UI, and later work is left to the object handed to that dialog.
 */
package app.inventory.ui;

import android.content.Context;

import F0.z_2;
import app.common.AppUtils;
import app.hilt.util.UiUtils;
import app.inventory.Product;
import app.inventory.StockLifeRecord;
import app.shelflife.ActionHandler;
import app.shelflife.DeferredActionRunner;
import app.shelflife.ShelfLifeUtils;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.inventory.ProductDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailCallback implements Function1 {

    public final ProductDetailFragment fragment;
    /**
     * Set once in the constructor, so each instance reacts to one kind of event.
     */
    public final int kind;


    public ProductDetailCallback(ProductDetailFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                StockLifeRecord record = (StockLifeRecord) obj;
                Intrinsics.checkNotNullParameter(record, "record");
                ProductDetailFragment productDetailFragment = this.fragment;
                Product singleProduct = productDetailFragment.pendingCallback;
                // Only kind 0 needs pendingCallback, and without it nothing opens though Unit is
                // still returned.
                if (singleProduct != null) {
                    Context context = productDetailFragment.requireContext();
                    // Kind 0 of ProductQuantityCallback turns the dialog's result into an update
                    // of this record's id in the view model.
                    ProductQuantityCallback productQuantityCallback = new ProductQuantityCallback(productDetailFragment, record, 0);
                    UiUtils.showShelfLifeDialog(context, singleProduct, record, null, null, null, 0, null, productQuantityCallback, 2040);
                }
                return Unit.INSTANCE;
            case 1:
                StockLifeRecord stockLifeRecord = (StockLifeRecord) obj;
                Intrinsics.checkNotNullParameter(stockLifeRecord, "record");
                z_2 fragment = this.fragment;
                // The record is handed on inside the DeferredActionRunner given to the dialog.
                AppUtils.showConfirmDialog(fragment.requireContext(), R.string.delete_shelf_life_title, R.string.delete_shelf_life_message, new DeferredActionRunner(fragment, 2, stockLifeRecord), 0, 0, 0, null, false, null, 1008);
                return Unit.INSTANCE;
            default:
                StockLifeRecord record2 = (StockLifeRecord) obj;
                Intrinsics.checkNotNullParameter(record2, "record");
                z_2 hostFragment = this.fragment;
                // Like kind 1, this path runs for any record, whether or not a product is held.
                ShelfLifeUtils.showHandleDialog(hostFragment.requireContext(), 1, new ActionHandler(hostFragment, record2, 3));
                return Unit.INSTANCE;
        }
    }
}
