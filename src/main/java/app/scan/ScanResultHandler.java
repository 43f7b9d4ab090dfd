/*
 * One Function1 class whose action number picks how a scan-screen argument is handled. Actions 0
 * and 1 launch a quantity decrease or increase for a StockInItem in the view-model scope, 2 asks
 * before deleting one, 3 opens product editing, and 4 shows the shelf-life monitor for a scanned
 * product under the current record. The default branch takes a torch state and mirrors it onto the
 * flash button, which ScanFragmentClickListener's torch action then reads.
 */
package app.scan;

import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelKt;
import app.databinding.FragmentScanBinding;
import app.common.AppUtils;
import app.flow.ItemConfirmAction;
import app.hilt.util.StockDialogs;
import app.hilt.util.UiUtils;
import app.inventory.Product;
import app.inventory.ProductItem;
import app.inventory.StockInItem;
import app.stocktake2.StockQueries;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.inventory.ProductEditActivity;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScanResultHandler implements Function1 {
    public final int action;
    public final ScanFragment fragment;

    public ScanResultHandler(ScanFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch(this.action) {
            case 0: {
                StockInItem it = (StockInItem) object;
                Intrinsics.checkNotNullParameter(it, "item");
                ScanViewModel scanViewModel = this.fragment.getScanViewModel();
                // Only the id and barcode go to the task, not the item itself.
                long j = it.id;
                String barcode = it.barcode;
                H5.A_2.n(ViewModelKt.getViewModelScope(scanViewModel), null, new DecreaseQuantityTask(scanViewModel, j, barcode, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                StockInItem it = (StockInItem) object;
                Intrinsics.checkNotNullParameter(it, "item");
                ScanViewModel scanViewModel = this.fragment.getScanViewModel();
                long j = it.id;
                String barcode = it.barcode;
                H5.A_2.n(ViewModelKt.getViewModelScope(scanViewModel), null, new IncreaseQuantityTask(scanViewModel, j, barcode, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                StockInItem it = (StockInItem) object;
                Intrinsics.checkNotNullParameter(it, "item");
                // Nothing is deleted here; the delete is left to the confirm action built with
                // this item.
                AppUtils.showConfirmDialog(this.fragment.requireContext(), R.string.delete_item_title, R.string.delete_item_message, new ItemConfirmAction(this.fragment, 7, it), 0, 0, 0, null, false, null, 1008);
                return Unit.INSTANCE;
            }
            case 3: {
                Product product = (Product) object;
                Intrinsics.checkNotNullParameter(product, "product");
                int productEditInit = ProductEditActivity.DEFAULT_FLAG;
                this.fragment.startActivity(UiUtils.productEditIntent(this.fragment.requireContext(), product.id));
                return Unit.INSTANCE;
            }
            case 4: {
                ProductItem scanned = (ProductItem) object;
                Intrinsics.checkNotNullParameter(scanned, "scanned");
                Product product2 = scanned.product;
                // A scanned row without a product ends here with no dialog.
                if (product2 == null) {
                    return Unit.INSTANCE;
                }
                ScanFragment scanFragment = this.fragment;
                Long value = (Long) scanFragment.getScanViewModel().recordIdState.getValue();
                // With no current record id, no dialog is shown either.
                if (value == null) {
                    return Unit.INSTANCE;
                } else {
                    long j2 = value;
                    Context requireContext2 = scanFragment.requireContext();
                    StockQueries stockQueries = scanFragment.stockQueries;
                    // stockQueries is set late; reaching this point before it is set throws
                    // UninitializedPropertyAccessException.
                    if (stockQueries == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("observeBoundStockLifeRecords");
                        throw null;
                    } else {
                        // The dialog gets a query scoped to this record id and the product's
                        // barcode, plus an action that keeps the record id and the scanned row.
                        StockDialogs.showShelfLifeMonitorDialog(requireContext2, product2, stockQueries.observeLifeRecordsByBarcode(j2, product2.barcode), new ShelfLifeDialogAction(scanFragment, product2, j2, scanned));
                        return Unit.INSTANCE;
                    }
                }
            }
            default: {
                // The argument may be null; no check is made, and the comparison below covers that
                // case.
                Integer torchState = (Integer) object;
                FragmentScanBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                ImageView btnTorch = (ImageView) binding.btnFlash;
                // Only state 1 selects the button; null or any other number clears it, and the
                // torch click then asks for the opposite.
                btnTorch.setSelected(torchState != null && torchState.intValue() == 1);
                return Unit.INSTANCE;
            }
        }
    }
}
