/*
 * Handles two kinds of launcher result for ScanFragment, chosen by mode. Mode 0 takes a scanner
 * activity result and forwards a non-empty "scannedBarcode" extra to the BarcodeScanCallback
 * stored in the fragment's manualDialogCallbacks. Any other mode takes a permission grant and
 * either continues camera setup or shows the denied dialog.
 */
package app.scan;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.context.ContextUtils;
import app.shared.TaggedHolder;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ScanActivityResultCallback implements ActivityResultCallback {
    public final int mode;
    public final ScanFragment fragment;

    public ScanActivityResultCallback(ScanFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object object) {
        switch (mode) {
            case 0: {
                ActivityResult result = (ActivityResult)object;
                Intrinsics.checkNotNullParameter(result, "result");
                Intent data = result.getData();
                String strExtra = null;
                if (data != null) {
                    // Only a RESULT_OK (-1) result carries a usable barcode
                    if (result.getResultCode() != -1) {
                        data = null;
                    }
                    if (data != null) {
                        strExtra = data.getStringExtra("scannedBarcode");
                    }
                }
                // A cancelled result, a missing extra and an empty string all end here, with
                // nothing forwarded.
                if((strExtra == null || strExtra.length() == 0)) {
                    return;
                }
                TaggedHolder handle = fragment.manualDialogCallbacks;
                // With no holder set, the barcode is dropped.
                if(handle != null) {
                    // The secondary slot must hold a BarcodeScanCallback, or this cast throws
                    // ClassCastException.
                    BarcodeScanCallback function1 = (BarcodeScanCallback)handle.secondary;
                    function1.invoke(strExtra);
                    return;
                }
                return;
            }
            default: {
                Boolean granted = (Boolean)object;
                Intrinsics.checkNotNullParameter(granted, "granted");
                boolean z = granted;
                if(z) {
                    fragment.onCameraPermissionGranted();
                }
                else {
                    // A denial does not ask again here; what follows is left to the dialog and its
                    // ScanFragmentCallback.
                    ContextUtils.showPermissionDeniedDialog(fragment, new ScanFragmentCallback(fragment, 1));
                }
            }
        }

    }
}
