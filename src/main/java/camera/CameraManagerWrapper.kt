package camera

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

/** CameraX's CameraManagerCompat under the name its callers use: characteristics of a camera id. */
class CameraManagerWrapper(val manager: CameraManager) {
    fun characteristics(cameraId: String): CameraCharacteristics = manager.getCameraCharacteristics(cameraId)
}
