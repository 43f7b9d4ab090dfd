/*
 * Fills the manual stock-in dialog from a product picked in the search popup. It raises the shared
 * flag, writes the product's barcode with the cursor at the end, fills the other fields through
 * DbUtil.fillSearchFields, and stores the product's imageUrl in barcodeHolder for applyDensity. It
 * then closes the popup if one is open.
 */
package app.scan;

import kotlin.jvm.internal.Intrinsics;

public final class ProductPickCallback implements app.kotlin.jvm.functions.DateCallback {

    public final kotlin.jvm.internal.Ref.BooleanRef flagHolder;
    public final app.dialog.DialogManualStockInBinding searchInput;
    public final kotlin.jvm.internal.Ref.ObjectRef barcodeHolder;
    public final kotlin.jvm.internal.Ref.ObjectRef popupHolder;
    public final float density;

    public ProductPickCallback(kotlin.jvm.internal.Ref.BooleanRef booleanHolder, app.dialog.DialogManualStockInBinding syncQueueDao, kotlin.jvm.internal.Ref.ObjectRef cancelRef, kotlin.jvm.internal.Ref.ObjectRef cancelRef2, float f) {
        this.flagHolder = booleanHolder;
        this.searchInput = syncQueueDao;
        this.barcodeHolder = cancelRef;
        this.popupHolder = cancelRef2;
        this.density = f;
    }

    @Override
    public final Object invoke(Object obj) {
        app.inventory.Product product = (app.inventory.Product) obj;
        // A null product throws before any field is touched.
        Intrinsics.checkNotNullParameter(product, "product");
        kotlin.jvm.internal.Ref.BooleanRef booleanHolder = this.flagHolder;
        app.dialog.DialogManualStockInBinding syncQueueDao = this.searchInput;
        // Raised before setText, so anything that reacts to the barcode text change already sees
        // it true.
        booleanHolder.element = true;
        ((android.widget.EditText) syncQueueDao.etManualBarcode).setText(product.barcode);
        ((android.widget.EditText) syncQueueDao.etManualBarcode).setSelection(product.barcode.length());
        app.shared.DbUtil.fillSearchFields(syncQueueDao, product);
        // barcodeHolder, used as it is named, now holds the image URL; applyDensity on the next
        // line reads it.
        this.barcodeHolder.element = product.imageUrl;
        app.shared.DbUtil.applyDensity(this.barcodeHolder, syncQueueDao, this.density);
        // The popup may already be null, in which case only Unit is returned.
        android.widget.PopupWindow popupWindow = (android.widget.PopupWindow) this.popupHolder.element;
        if (popupWindow != null) {
            popupWindow.dismiss();
            return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
