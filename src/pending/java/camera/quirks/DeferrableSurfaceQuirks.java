/*
 * Decides from two quirk sets whether deferrable camera surfaces must be closed by force. It then
 * closes them on request. The constructor reads three quirk flags once, and closeSurfaces uses
 * only those stored flags.
 */
package camera.quirks;

import camera.StocktakeResultState;
import camera.SurfaceResource;
import camerautil.CoroutineDefaults;

import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeferrableSurfaceQuirks {
    public final boolean textureViewClosed;
    public final boolean previewOrientationIncorrect;
    public final boolean secondarySessionFails;

    /**
     * The second state supplies only the TextureView flag; the first supplies the
     * preview-orientation and secondary-session flags, so swapping the arguments changes the
     * result.
     */
    public DeferrableSurfaceQuirks(
            StocktakeResultState stocktakeResultState,
            StocktakeResultState stocktakeResultState2) {
        this.textureViewClosed =
                stocktakeResultState2.contains(TextureViewIsClosedQuirk.class);
        this.previewOrientationIncorrect =
                stocktakeResultState.contains(
                        PreviewOrientationIncorrectQuirk.class);
        this.secondarySessionFails =
                stocktakeResultState.contains(
                        ConfigureSurfaceToSecondarySessionFailQuirk.class);
    }

    // Closes every given surface when any of the quirks is present.
    public final void closeSurfaces(ArrayList arrayList) {
        // Any one of the three flags is enough.
        if (this.textureViewClosed || this.previewOrientationIncorrect || this.secondarySessionFails) {
            // A null list is skipped entirely, with no log line.
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((SurfaceResource) it.next()).close();
                }
                // Logged once after the loop, including when the list was empty.
                CoroutineDefaults.log("ForceCloseDeferrableSurface", "deferrableSurface closed");
            }
        }
    }
}
