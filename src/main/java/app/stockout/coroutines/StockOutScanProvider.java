/*
 * Function0 for the stock-out scan fragment: action 0 passes the camera permission string to
 * cameraPermissionLauncher.a and returns Unit. Any other action builds a CropBox from the preview
 * size.
 */
package app.stockout.coroutines;

import android.view.View;

import androidx.camera.view.PreviewView;

import app.scan.CropBox;
import app.shared.FocusHolder;

import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 0 请求相机权限；其余按预览尺寸计算扫描框，预览未就绪时返回 null
 */
public final class StockOutScanProvider implements Function0 {

    public final  int action;
   public final StockOutScanFragment fragment;

    public StockOutScanProvider(StockOutScanFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                fragment.cameraPermissionLauncher.a("android.permission.CAMERA");
                return Unit.INSTANCE;
            default:
                StockOutScanFragment fragment = this.fragment;
                FocusHolder fragmentStockOutScanBinding = fragment.binding;
                View previewView = fragmentStockOutScanBinding != null ? (PreviewView) fragmentStockOutScanBinding.previewView : null;
               CropBox cropBox = null;
                // A missing binding or a preview with zero width or height yields null rather than
                // a box of zero size.
                if (previewView != null && previewView.getWidth() != 0 && previewView.getHeight() != 0) {
                    float density = fragment.o().getDisplayMetrics().density;
                    // The first two values are 192 and 96 scaled by density and truncated; at
                    // density 2.75 they are 528 and 264, followed by the preview's width and
                    // height in pixels.
                    cropBox = new CropBox((int) (192.0f * density), (int) (density * 96.0f), previewView.getWidth(), previewView.getHeight());
                }
                return cropBox;
        }
    }
}
