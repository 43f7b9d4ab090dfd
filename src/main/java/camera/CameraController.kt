package camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.util.Log

/** A capture session of the camera device. */
typealias CaptureSession = CameraCaptureSession

/**
 * The camera's closing state as its session-release callback (app.shared.TaggedHolder.onSuccess) reads it;
 * CameraX keeps this inside its camera implementation. [state] is a [StateOrdinals] index, [errorCode] the
 * error (0 none) that asked for a reopen, and [cameraDevice] the open device, closed once no session is closing.
 */
class CameraController {
    val closingSessions: MutableSet<CaptureSession?> = LinkedHashSet()
    var state: Int = StateOrdinals.INITIALIZED
    var errorCode: Int = 0
    var cameraDevice: CameraDevice? = null

    fun debugLog(message: String, error: Throwable?) {
        Log.d("CameraController", message, error)
    }
}

/** The camera's internal states, in the order its release callback tests them. */
object StateOrdinals {
    const val INITIALIZED = 0
    const val CLOSING = 1
    const val RELEASING = 4
    const val REOPENING_QUIRK = 5
    const val REOPENING = 6

    fun indexOf(state: Int): Int = state
}
