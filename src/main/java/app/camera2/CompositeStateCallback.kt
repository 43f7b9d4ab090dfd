package app.camera2

import android.hardware.camera2.CameraDevice

/** CameraX's combined camera device state callback: every event goes to each callback in order. */
class CompositeStateCallback(callbacks: List<CameraDevice.StateCallback?>) : CameraDevice.StateCallback() {
    private val callbacks = callbacks.filterNotNull()

    override fun onOpened(camera: CameraDevice) = callbacks.forEach { it.onOpened(camera) }

    override fun onClosed(camera: CameraDevice) = callbacks.forEach { it.onClosed(camera) }

    override fun onDisconnected(camera: CameraDevice) = callbacks.forEach { it.onDisconnected(camera) }

    override fun onError(camera: CameraDevice, error: Int) = callbacks.forEach { it.onError(camera, error) }
}
