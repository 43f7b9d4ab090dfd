/*
 * One Function1 serving six callbacks of the stock-out scan fragment, picked by action; each casts
 * its argument to the expected type, checks it with the Kotlin intrinsics and returns
 * Unit.INSTANCE. Scans from a list entry or a product both end in
 * StockOutScanViewModel.onBarcodeScanned, the same entry point the manual submit button in
 * StockOutScanClickListener uses.
 */
package app.stockout.coroutines;

import android.widget.ImageView;

import androidx.lifecycle.ViewModelKt;
import app.common.AppUtils;
import app.hilt.util.UiUtils;
import app.inventory.Product;
import app.inventory.StockInItem;
import app.shared.FocusHolder;
import app.shelflife.DeferredActionRunner;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.inventory.ProductEditActivity;
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 出库扫描页的列表与状态回调：
 *  0 处理条目（按 id 启动协程），1 按条目条码扫描，2 确认删除条目，
 *  3 打开商品编辑，4 按商品条码扫描，其余更新手电筒按钮状态
 */
public final class StockOutScanCallback implements Function1 {
    public  final  int action;
    public  final StockOutScanFragment fragment;

    public StockOutScanCallback(StockOutScanFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        switch (action) {
            case 0:
                // Only the id is captured for the CancelStockOut job, which goes to H5.A_2.n with
                // the ViewModel's viewModelScope, so the lambda does not hold the item.
                StockInItem item_d = (StockInItem) p;
                Intrinsics.checkNotNullParameter(item_d, "item");
                StockOutScanViewModel vm_del = fragment.getViewModel();
                long id = item_d.id;
                H5.A_2.n(ViewModelKt.getViewModelScope(vm_del), null, (kotlin.jvm.functions.Function2) (s, c) -> new CancelStockOut(vm_del, id).run((kotlin.coroutines.Continuation) c), 3);
                break;

            case 1:
                StockInItem item = (StockInItem) p;
                Intrinsics.checkNotNullParameter(item, "item");
                StockOutScanViewModel vm = fragment.getViewModel();
                String barcode = item.barcode;
                // The barcode is checked on its own, so an item with a null barcode fails here
                // rather than inside the ViewModel.
                Intrinsics.checkNotNullParameter(barcode, "barcode");
                vm.onBarcodeScanned(barcode);
                break;

            case 2:
                StockInItem deletedItem = (StockInItem) p;
                Intrinsics.checkNotNullParameter(deletedItem, "item");
                // Nothing is deleted here; a DeferredActionRunner built with 12 and the item is
                // given to the dialog, and 1008 is passed through as its last argument.
                AppUtils.showConfirmDialog(fragment.requireContext(), R.string.delete_item_title, R.string.delete_item_message,
                        new DeferredActionRunner(fragment, 12, deletedItem), 0, 0, 0, null, false, null, 1008);
                break;

            case 3:
                Product editedProduct = (Product) p;
                Intrinsics.checkNotNullParameter(editedProduct, "product");
                int itemType = ProductEditActivity.DEFAULT_FLAG;
                // The edit intent is built from the product id alone.
                fragment.W(UiUtils.productEditIntent(fragment.requireContext(), editedProduct.id));
                break;

            case 4:
                 Product product = (Product) p;
                Intrinsics.checkNotNullParameter(product, "product");
               // Unlike case 1, product.barcode is passed without a null check of its own.
               fragment.getViewModel().onBarcodeScanned(product.barcode);
                break;

            default:
                FocusHolder fragmentStockOutScanBinding = fragment.binding;
                // A null binding fails this check.
                Intrinsics.checkNotNull(fragmentStockOutScanBinding);
                ((ImageView) fragmentStockOutScanBinding.torchButton).setSelected(p != null && ((Integer) p).intValue() == 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
