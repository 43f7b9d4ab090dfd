/*
 * Holds one device-quirk flag, set at construction by looking up the quirk that the chosen
 * constructor selects, and answers flash-related checks with it. Both isEnabled methods return the
 * flag, and the two scan methods search capture requests only while it is set. The static helper
 * copies a capture config with the flash forced off and does not depend on any instance.
 */
package app.camera;

import app.camera.core.CaptureConfig;
import app.camera.core.ConfigImpl;
import app.camera.core.DeferrableSurface;
import app.camera.core.StocktakeResultState;
import app.camera.core.UseCaseBuilder;
import app.camera.interop.CaptureRequestOptions;
import app.camera.option.CameraQuirkOption;
import app.camera.quirk.Camera2DeviceQuirks;
import app.camera.session.SessionConfig;
import app.context.Releasable;
import app.core.quirk.CoreDeviceQuirks;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class Camera2FlashQuirk implements CameraQuirkOption {

    public final boolean hasFlashQuirk;

    /**
     * Reads the flag from the given quirk set rather than from the global device quirk lists.
     */
    public Camera2FlashQuirk(StocktakeResultState quirks) {
        hasFlashQuirk = quirks.containsQuirk(Preview3AThreadCrashQuirk.class);
    }

    public Camera2FlashQuirk(boolean hasFlashQuirk) {
        this.hasFlashQuirk = hasFlashQuirk;
    }

    // kind selects which device quirk is looked up
    public Camera2FlashQuirk(int kind) {
        // Kind 3 checks for the still-capture flash quirk, kind 4 for the torch-closing quirk, and
        // every other value for the surface order quirk in the core list.
        switch (kind) {
            case 3:
                hasFlashQuirk = Camera2DeviceQuirks.quirks.get(StillCaptureFlashStopRepeatingQuirk.class) != null;
                return;
            case 4:
                hasFlashQuirk = Camera2DeviceQuirks.quirks.get(TorchIsClosedAfterImageCapturingQuirk.class) != null;
                return;
            default:
                hasFlashQuirk = CoreDeviceQuirks.quirks.get(SurfaceOrderQuirk.class) != null;
                return;
        }
    }

    public static CaptureConfig addFlashOffOption(CaptureConfig captureConfig) {
        Releasable builder = new Releasable();
        builder.templateType = captureConfig.templateType;

        // Surfaces go into a HashSet, so a surface listed twice appears only once in the copy.
        for (DeferrableSurface surface : Collections.unmodifiableList(captureConfig.surfaces))
            ((HashSet) builder.surfaces).add(surface);

        builder.addImplementationOptions(captureConfig.implementationOptions);

        // The flash-off option is built separately and added after the original implementation
        // options; the passed config is only read.
        UseCaseBuilder configBuilder = UseCaseBuilder.create();
        configBuilder.insertOption(CaptureRequestOptions.createOption(CaptureRequest.FLASH_MODE), 0); // 0 = FLASH_MODE_OFF

        builder.addImplementationOptions(new CaptureRequestOptions(26, ConfigImpl.from(configBuilder)));

        return builder.build();
    }

    @Override
    public boolean isEnabled(SessionConfig sessionConfig) {
        return hasFlashQuirk;
    }

    @Override
    public boolean isEnabled() {
        return hasFlashQuirk;
    }

    public boolean containsTorchRequest(ArrayList<CaptureRequest> requests, boolean isTorchOn) {
        if (hasFlashQuirk && isTorchOn) {
            for (CaptureRequest request : requests) {
                Integer flashMode = request.get(CaptureRequest.FLASH_MODE);
                // 2 is FLASH_MODE_TORCH. The first request with it ends the scan, and an empty
                // list or a cleared flag gives false.
                if (flashMode != null && flashMode == 2)
                    return true;
            }
        }
        return false;
    }

    public boolean containsAutoFlashRequest(ArrayList<CaptureRequest> requests, boolean checkMode) {
        if (hasFlashQuirk && checkMode) {
            for (CaptureRequest request : requests) {
                Integer aeMode = request.get(CaptureRequest.CONTROL_AE_MODE);
                // 2 and 3 are CONTROL_AE_MODE_ON_AUTO_FLASH and CONTROL_AE_MODE_ON_ALWAYS_FLASH,
                // and either one may fire the flash.
                if (aeMode != null && (aeMode == 2 || aeMode == 3))
                    return true;
            }
        }
        return false;
    }
}
