package util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** Image helpers of the upload path. */
object ContextUtils {
    /** [bitmap] as JPEG bytes at [quality] (0-100). */
    @JvmStatic
    fun compressJpeg(bitmap: Bitmap, quality: Int): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
}
