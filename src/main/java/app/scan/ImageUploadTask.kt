/*
 * Uploads the image at the uri and stores its url in the shared reference on a UrlResult, or shows
 * a failure toast otherwise; unless the dialog closed meanwhile, it then hides the container and
 * rebinds the feedback view.
 */
package app.scan

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.ui.databinding.FragmentFeedbackBinding
import app.shared.DbUtil
import app.stocktake2.ImageUploader
import app.stocktake2.UrlResult
import com.cyrorio.cyravia.R
import kotlin.jvm.internal.Ref

suspend fun ImageUploadTask(
    uri: Uri,
    uploader: ImageUploader,
    context: Context,
    imageRef: Ref.ObjectRef<String?>,
    isClosed: Ref.BooleanRef,
    binding: FragmentFeedbackBinding,
    density: Float,
) {
            val resolvedImage = uploader.uploadImage(uri)
            if (resolvedImage !is UrlResult) {
                Toast.makeText(context, R.string.image_upload_failed, Toast.LENGTH_SHORT).show()
            } else {
                imageRef.element = resolvedImage.url
            }
            if (!isClosed.element) {
                (binding.container as View).visibility = View.GONE
                // After a failed upload the reference keeps its earlier value, and that value is
                // what gets bound.
                DbUtil.bindDialogView(binding, density, imageRef.element)
            }
        }
