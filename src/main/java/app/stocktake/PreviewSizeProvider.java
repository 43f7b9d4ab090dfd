/*
 * A no-argument callback whose action depends on kind: kind 0 builds a CropBox from the fragment's
 * preview size, and any other kind asks the fragment's permission launcher for camera access and
 * returns Unit.
 */
package app.stocktake;

import android.view.View;

import androidx.camera.view.PreviewView;

import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment;

import app.scan.CropBox;
import kotlin.Unit;

public final class PreviewSizeProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final StocktakeCountFragment fragment;

    public PreviewSizeProvider(StocktakeCountFragment stocktakeCountFragment, int i) {
        this.kind = i;
        this.fragment = stocktakeCountFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                StocktakeCountFragment stocktakeCountFragment = this.fragment;
                FragmentFeedbackBinding binding = stocktakeCountFragment.binding;
                View findViewById = binding != null ? (PreviewView) binding.previewView : null;
                PreviewView previewView = (PreviewView) findViewById;
                // Returns null when the binding is null or the preview still has zero width or
                // height, so callers must handle a missing box.
                if (previewView == null || previewView.getWidth() == 0 || previewView.getHeight() == 0) {
                    return null;
                }
                float f6 = stocktakeCountFragment.getResources().getDisplayMetrics().density;
                // The first two arguments scale 192 and 96 dp to pixels by density, e.g. 384 and
                // 192 at density 2.0; the last two are the preview's size in pixels.
                return new CropBox((int) (192 * f6), (int) (96 * f6), previewView.getWidth(), previewView.getHeight());
            default:
                this.fragment.permissionLauncher1.a("android.permission.CAMERA");
                return Unit.INSTANCE;
        }
    }
}
