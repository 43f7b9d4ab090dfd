/*
 * Renders the document to a bitmap off the main thread, saves it via ImageSaver, and shows a
 * success or failure toast.
 */
package app.printing

import android.content.Context
import android.widget.Toast
import com.cyrorio.cyravia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import receipt.OrderDocument

class ImageSaveCoroutine(private val context2: Context,
                         private val dataSource: OrderDocument) {
    suspend fun save() {
        // Rendering, the Bitmap cast and the save all sit inside runCatching, so any of them
        // failing shows the failure toast.
        val result = runCatching {
            ImageSaver.saveImage(context2, withContext(Dispatchers.Default) {
                RenderDocumentCoroutine(dataSource, null).l(Unit) as android.graphics.Bitmap
            })
        }
        if (result.isSuccess) {
            Toast.makeText(context2, R.string.order_image_saved, Toast.LENGTH_SHORT).show()
        }
        if (result.isFailure) {
            Toast.makeText(context2, R.string.order_image_save_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
