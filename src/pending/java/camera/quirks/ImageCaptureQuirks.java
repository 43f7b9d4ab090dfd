/*
 * Works out two image-capture flags from the quirk state when an instance is created. The variant
 * number chooses which quirks feed primaryEnabled and secondaryEnabled, and both stay fixed
 * afterward.
 */
package camera.quirks;

import camera.StocktakeResultState;
import device.DeviceQuirkHolder;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImageCaptureQuirks {
    /**
     * In variant 1, true when a preview-intent quirk asks for that workaround; otherwise true when
     * the auto-flash capture-failure quirk is present.
     */
    public final boolean primaryEnabled;
    public final boolean secondaryEnabled;

    // Variant 1 checks the preview-intent and video-snapshot quirks; any other value checks the auto-flash quirks.
    public ImageCaptureQuirks(StocktakeResultState stocktakeResultState, int i) {
        switch (i) {
            case 1:
                // Keeps every quirk whose class is CaptureIntentPreviewQuirk or a subtype, not
                // just exact matches.
                List listK = new ArrayList();
                for (Object quirk : stocktakeResultState.quirks) {
                    if (CaptureIntentPreviewQuirk.class.isAssignableFrom(quirk.getClass())) {
                        listK.add(quirk);
                    }
                }

                boolean z = false;
                // An empty match list leaves the flag false.
                if (!listK.isEmpty()) {
                    Iterator it = listK.iterator();
                    while (it.hasNext()) {
                        // Stops at the first quirk that asks for the workaround. For example, with
                        // two matches where only the second returns true, the loop checks both and
                        // sets the flag.
                        if (((CaptureIntentPreviewQuirk) it.next()).workaroundByCaptureIntentPreview()) {
                            z = true;
                            break;
                        }
                    }
                }
                this.primaryEnabled = z;
                this.secondaryEnabled =
                        stocktakeResultState.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
                break;
            default:
                this.primaryEnabled =
                        stocktakeResultState.contains(
                                ImageCaptureFailWithAutoFlashQuirk.class);
                // Reads the device-wide quirk holder, not the passed state, so this flag can be
                // true even when the state lacks the quirk.
                this.secondaryEnabled =
                        DeviceQuirkHolder.quirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class)
                                != null;
                break;
        }
    }
}
