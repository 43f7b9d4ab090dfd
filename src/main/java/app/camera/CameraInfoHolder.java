package app.camera;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

/** A camera's info as app.util.ViewUtils.isFlashAvailable reads it: its characteristics. */
public final class CameraInfoHolder {
    public final CameraCharacteristicsCompat characteristics;

    public CameraInfoHolder(CameraCharacteristicsCompat characteristics) {
        this.characteristics = characteristics;
    }
}
