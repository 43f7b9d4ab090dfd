/*
 * Maps clicks on the stock-out scan fragment to fragment or ViewModel calls by action code. Codes
 * 0 and 6 both go back, 1 and every code above 6 open the result, 3 and 4 drive the manual-entry
 * state in StockOutScanViewModel, and 5 toggles the camera torch.
 */
package app.stockout.coroutines;

import android.view.View;
import android.widget.ImageView;

import app.shared.FocusHolder;

import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * 出库扫描页的点击监听器，按 action 区分不同按钮
 */
public final class StockOutScanClickListener implements View.OnClickListener {

    public final int action;
    public final StockOutScanFragment fragment;

    public StockOutScanClickListener(StockOutScanFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                fragment.P().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                fragment.openStockOutResult();
                break;
            case 2:
                fragment.showManualEntryDialog();
                break;
            case 3:
                // The view's selected flag is flipped first and the new value is copied into
                // manualOnlyState, so the two always agree after a click.
                boolean newSelected = !v.isSelected();
                v.setSelected(newSelected);
                StockOutScanViewModel vm = fragment.getViewModel();
                vm.manualOnlyState.setValue(newSelected);
                // Entering manual-only mode drops any pending barcode; leaving it keeps
                // barcodeState as it is.
                if (newSelected) {
                    vm.barcodeState.setValue(null);
                }
                break;
            case 4:
                StockOutScanViewModel vm_manual = fragment.getViewModel();
                String barcode = (String) vm_manual.barcodeState.getValue();
                // Null means nothing is pending, so the click does nothing; otherwise the state is
                // cleared before the value is passed to onBarcodeScanned.
                if (barcode != null) {
                    vm_manual.barcodeState.setValue(null);
                    vm_manual.onBarcodeScanned(barcode);
                }
                break;
            case 5:
                androidx.camera.core.Camera cameraX = fragment.scanner;
                // With no camera set yet, the click is ignored.
                if (cameraX != null) {
                    androidx.camera.core.CameraControl cameraControl = cameraX.getCameraControl();
                    FocusHolder binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The torch request is the inverse of the button's selected flag; the flag
                    // itself is not changed here but by StockOutScanCallback's default branch.
                    cameraControl.enableTorch(!((ImageView) binding.torchButton).isSelected());
                }
                break;
            case 6:
                fragment.P().getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                fragment.openStockOutResult();
                break;
        }
    }
}
