/*
 * Holds the device's extra-cropping quirk, looked up once when an instance is created; the field
 * is null when no such quirk is registered.
 */
package camera.quirks;

import device.DeviceQuirkHolder;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public final class ExtraCroppingQuirkHolder {
    public final ExtraCroppingQuirk quirk;

    public ExtraCroppingQuirkHolder(int i) {
        // Both branches perform the same lookup, so the value of i does not change the stored
        // quirk.
        switch (i) {
            case 1:
                this.quirk =
                        (ExtraCroppingQuirk)
                                DeviceQuirkHolder.quirks.get(ExtraCroppingQuirk.class);
                break;
            default:
                this.quirk =
                        (ExtraCroppingQuirk)
                                DeviceQuirkHolder.quirks.get(ExtraCroppingQuirk.class);
                break;
        }
    }
}
