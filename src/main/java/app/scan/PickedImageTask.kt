package app.scan

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.shared.DbUtil
import app.stocktake2.ImageUploader
import app.stocktake2.UrlResult
import app.ui.databinding.FragmentFeedbackBinding
import com.cyrorio.cyravia.R
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Uploads the image picked in the manual stock-in image sheet. On success its URL goes into
 * imageUrl and the sheet shows it; a failure shows a toast. Nothing is touched once the sheet
 * has closed.
 */
class PickedImageTask(
    private val uri: Uri,
    private val uploader: ImageUploader,
    private val context: Context,
    private val imageUrl: Ref.ObjectRef<Any?>,
    private val sheetClosed: Ref.BooleanRef,
    private val sheet: FragmentFeedbackBinding,
    private val density: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = uploader.uploadImage(uri)
        if (sheetClosed.element) return
        (sheet.container as View).visibility = View.GONE
        if (result is UrlResult) {
            imageUrl.element = result.url
            DbUtil.bindDialogView(sheet, density, result.url)
        } else {
            Toast.makeText(context, R.string.image_upload_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
