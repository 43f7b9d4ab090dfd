package app.camera2

import android.hardware.camera2.CameraDevice

/** CameraX's no-op camera device state callback (what an empty callback list combines to). */
class EmptyStateCallback : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) {}

    override fun onDisconnected(camera: CameraDevice) {}

    override fun onError(camera: CameraDevice, error: Int) {}
}
