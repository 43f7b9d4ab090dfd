/*
 * Takes the six values a shelf life save reports and routes them by kind to the screen that opened
 * the dialog. The values are a boxed Long that may be null, a long, an int, a ShelfLifeUnit, a
 * second int and a String. The owner fragment and the payload are fixed at construction and cast
 * per kind, so pairing a kind with the wrong types fails with a ClassCastException at submit.
 * Kinds 0, 1, 3 and 4 launch coroutines in the owner's view model scope. Kind 2 and the default
 * call saveBatch with a follow-up action.
 */
package app.inventory.ui;

import androidx.lifecycle.ViewModelKt;

import app.async.CoroutineLauncher;
import F0.z_2;
import app.inventory.Product;
import app.inventory.ShelfLifeUnit;
import app.inventory.StockLifeRecord;
import app.printing.DispatchLambda;
import app.scan.BatchUnlockCallback;
import app.shelflife2.DayGroup;
import app.shelflife2.ShelfLifeViewModel;
import app.shelflife2.UnlockBatchAction;
import com.cyrorio.cyravia.ui.inventory.ProductDetailFragment;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment;

import flow.CalendarRange;
import flow.MapSizing;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ProductQuantityCallback implements callbacks.SaveCallback {

    /**
     * The object the dialog was opened for: a StockLifeRecord for kinds 0 and 3, a Product for 1,
     * 2 and the default, and a DayGroup for 4.
     */
    public final Object payload;
    /**
     * Cast per kind: ProductDetailFragment for 0 and 1, ScanFragment for 2, and ShelfLifeFragment
     * for 3, 4 and the default.
     */
    public final z_2 owner;
    public final int kind;


    public ProductQuantityCallback(z_2 fragment, Object data, int i) {
        this.kind = i;
        this.owner = fragment;
        this.payload = data;
    }

    @Override
    public final Object invoke(Object productArg, Object productValue, Object quantityArg, Object shelfLifeStatus, Object qualityStatus, Object comment) {
        Unit unit;
        int quality = this.kind;
        Object callback1 = this.owner;
        Object dataValue = this.payload;

        // kind selects the screen and the record the shelf life dialog was opened for
        switch (quality) {
            case 0:
                ProductDetailFragment fragment = (ProductDetailFragment) callback1;
                StockLifeRecord item = (StockLifeRecord) dataValue;
                // The Long stays boxed so null passes through, while the long and int arguments
                // are unboxed and must not be null.
                Long product = (Long) productArg;
                long quantity = ((Number) productValue).longValue();
                int shelfLife = ((Number) quantityArg).intValue();
                ShelfLifeUnit quality1 = (ShelfLifeUnit) shelfLifeStatus;
                int ignored = ((Number) qualityStatus).intValue();
                String comment1 = (String) comment;
                // Only the unit is null-checked, so a null comment reaches the coroutine as is.
                Intrinsics.checkNotNullParameter(quality1, "unit");
                ProductDetailViewModel viewModel = fragment.getViewModel();
                // Only the record's id goes to the coroutine, not the record object.
                long itemId = item.id;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new UpdateRecordCoroutine(viewModel, shelfLife, quality1, itemId, product, quantity, comment1, null), 3);
                unit = Unit.INSTANCE;
                break;
            case 1:
                ProductDetailFragment fragment2 = (ProductDetailFragment) callback1;
                Product single = (Product) dataValue;
                Long originalProduct = (Long) productArg;
                long originalQuantity = ((Number) productValue).longValue();
                int original = ((Number) quantityArg).intValue();
                ShelfLifeUnit status = (ShelfLifeUnit) shelfLifeStatus;
                int comment2 = ((Number) qualityStatus).intValue();
                String note = (String) comment;
                Intrinsics.checkNotNullParameter(status, "unit");
                ProductDetailViewModel viewModel2 = fragment2.getViewModel();
                // Built before the product check, bound to the fragment and the dialog's product,
                // and passed into the coroutine.
                DispatchLambda callback = new DispatchLambda(fragment2, 2, single);
                // The coroutine uses the product in the current ui state, not the payload; if the
                // state holds none, nothing is launched and the dialog's values are dropped.
                Product singleProduct = ((ProductDetailUi) viewModel2.uiState.getValue()).product;
                if (singleProduct != null) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), null, new ErrorCallbackCoroutine(viewModel2, original, status, singleProduct, originalProduct, originalQuantity, comment2, note, callback, null), 3);
                    unit = Unit.INSTANCE;
                    break;
                } else {
                    unit = Unit.INSTANCE;
                    break;
                }
            case 2:
                ScanFragment scanFragment = (ScanFragment) callback1;
                Product scanProduct = (Product) dataValue;
                Long productId = (Long) productArg;
                long qualityId = ((Number) productValue).longValue();
                int qualityQuantity = ((Number) quantityArg).intValue();
                ShelfLifeUnit qualityUnitValue = (ShelfLifeUnit) shelfLifeStatus;
                int qualityReason = ((Number) qualityStatus).intValue();
                String qualityComment = (String) comment;
                Intrinsics.checkNotNullParameter(qualityUnitValue, "unit");
                // The BatchUnlockCallback is built from the same values as the save, so the
                // follow-up works on exactly what was saved.
                scanFragment.getScanViewModel().saveBatch(scanProduct, productId, qualityId, qualityQuantity, qualityUnitValue, qualityComment, new BatchUnlockCallback(scanFragment, scanProduct, productId, qualityId, qualityQuantity, qualityUnitValue, qualityComment));
                unit = Unit.INSTANCE;
                break;
            case 3:
                ShelfLifeFragment fragment3 = (ShelfLifeFragment) callback1;
                StockLifeRecord record = (StockLifeRecord) dataValue;
                Long recordProductId = (Long) productArg;
                long recordQuantity = ((Number) productValue).longValue();
                int recordShelfLife = ((Number) quantityArg).intValue();
                ShelfLifeUnit recordUnit = (ShelfLifeUnit) shelfLifeStatus;
                int recordReason = ((Number) qualityStatus).intValue();
                String recordComment = (String) comment;
                Intrinsics.checkNotNullParameter(recordUnit, "unit");
                ShelfLifeViewModel viewModel3 = fragment3.getViewModel();
                long recordItemId = record.id;
                // The lambda fits the two-argument coroutine body launch expects; the scope
                // argument is ignored and the continuation goes to RetrySync.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel3), null, (kotlin.jvm.functions.Function2) (sc, c) -> app.shelflife2.RetrySyncKt.RetrySync(viewModel3, recordShelfLife, recordUnit, recordItemId, recordProductId, recordQuantity, recordComment, (kotlin.coroutines.Continuation) c), 3);
                unit = Unit.INSTANCE;
                break;
            case 4:
                ShelfLifeFragment fragment4 = (ShelfLifeFragment) callback1;
                DayGroup dayGroup = (DayGroup) dataValue;
                Long batchProductId = (Long) productArg;
                long batchQuantity = ((Number) productValue).longValue();
                int batchShelfLife = ((Number) quantityArg).intValue();
                ShelfLifeUnit batchUnit = (ShelfLifeUnit) shelfLifeStatus;
                int batchReason = ((Number) qualityStatus).intValue();
                String batchComment = (String) comment;
                Intrinsics.checkNotNullParameter(batchUnit, "unit");
                ShelfLifeViewModel viewModel4 = fragment4.getViewModel();
                // Ids for the day group's expireDate come from the view model, and when the list
                // is empty this branch launches nothing.
                ArrayList itemIds = viewModel4.getItemIdsFor(dayGroup.expireDate);
                if (!itemIds.isEmpty()) {
                    Iterable itemsList = (Iterable) viewModel4.itemsFlow.getValue();
                    // The map capacity comes from MapSizing for the full item count, with a floor
                    // of 16.
                    int capacity = MapSizing.mapCapacity(CalendarRange.sizeOrDefault(itemsList));
                    LinkedHashMap batchNumbers = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    Iterator it2 = itemsList.iterator();
                    while (it2.hasNext()) {
                        StockLifeRecord record3 = (StockLifeRecord) it2.next();
                        // Maps every record id in itemsFlow to its batch number, not only the ids
                        // in itemIds. A repeated id overwrites the earlier value but keeps its
                        // first position.
                        batchNumbers.put(record3.id, record3.batchNo);
                    }
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel4), null, (kotlin.jvm.functions.Function2) (sc, c) -> app.shelflife2.MapSyncKt.MapSync(viewModel4, batchShelfLife, batchUnit, itemIds, batchProductId, batchQuantity, batchNumbers, (kotlin.coroutines.Continuation) c), 3);
                }
                unit = Unit.INSTANCE;
                break;
            default:
                ShelfLifeFragment fragment5 = (ShelfLifeFragment) callback1;
                Product shelfProduct = (Product) dataValue;
                Long shelfProductId = (Long) productArg;
                long shelfQuantity = ((Number) productValue).longValue();
                int shelfReason = ((Number) quantityArg).intValue();
                ShelfLifeUnit shelfUnit = (ShelfLifeUnit) shelfLifeStatus;
                int shelfScanId = ((Number) qualityStatus).intValue();
                String shelfComment = (String) comment;
                Intrinsics.checkNotNullParameter(shelfUnit, "unit");
                ShelfLifeViewModel autoFixMissingUser = fragment5.getViewModel();
                // The action keeps the fragment and product plus the same values given to
                // saveBatch.
                UnlockBatchAction action = new UnlockBatchAction(fragment5, shelfProduct, shelfProductId, shelfQuantity, shelfReason, shelfUnit, shelfScanId, shelfComment);
                autoFixMissingUser.saveBatch(shelfProductId, shelfQuantity, shelfReason, shelfUnit, shelfScanId, shelfComment, action);
                unit = Unit.INSTANCE;
                break;
        }
        // Every branch returns Unit, and branches that launch a coroutine return before its work
        // finishes.
        return unit;
    }
}
