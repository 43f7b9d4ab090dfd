package camera

/** CameraX's camera-access exception (CameraAccessExceptionCompat) under the name its caller declares thrown. */
typealias CameraLookupException = androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
