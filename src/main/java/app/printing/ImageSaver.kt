/*
 * Builds timestamped PNG names and writes bitmaps through GalleryImageSaver on the IO dispatcher.
 */
package app.printing

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ImageSaver {
    @JvmStatic
    fun createFileName(): String {
        // The stamp has one-second resolution, so two names made within the same second are
        // identical.
        val timeStamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(Date())
        return "出库单-${timeStamp}.png"
    }

    suspend fun saveImage(
        context: Context,
        bitmap: Bitmap
    ): Uri {
        return withContext(Dispatchers.IO) {
            // The result is cast to Uri; any other value throws ClassCastException.
            GalleryImageSaver(context, bitmap, null).invoke(this, null) as Uri
        }
    }
}
