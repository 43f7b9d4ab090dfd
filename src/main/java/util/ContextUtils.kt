package util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** Image helpers of the upload path. */
object ContextUtils {
    /** Whether the fragment's context holds the camera permission (the scan screens start the camera only then). */
    @JvmStatic
    fun isCameraAvailable(fragment: androidx.fragment.app.Fragment): Boolean =
        androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), android.Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED

    /** [bitmap] as JPEG bytes at [quality] (0-100). */
    @JvmStatic
    fun compressJpeg(bitmap: Bitmap, quality: Int): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
}
