/*
 * Fixed camera defaults, a 320x240 size and a FlagConfig built with false, plus a lookup of the
 * device's repeating-stream video-recording quirk made when an instance is created.
 */
package camera.quirks;

import android.util.Size;

import camerautil.FlagConfig;
import device.DeviceQuirkHolder;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class CameraQuirkDefaults {
    public static final Size DEFAULT_SIZE = new Size(320, 240);
    public static final FlagConfig DEFAULT_CONFIG = new FlagConfig(false);
    /**
     * Null when DeviceQuirkHolder has no entry for this quirk class; callers must check before
     * use.
     */
    public final RepeatingStreamConstraintForVideoRecordingQuirk quirk;

    public CameraQuirkDefaults() {
        this.quirk =
                (RepeatingStreamConstraintForVideoRecordingQuirk)
                        DeviceQuirkHolder.quirks.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
    }
}
