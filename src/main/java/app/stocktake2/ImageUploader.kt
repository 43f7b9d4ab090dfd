/*
 * Turns a content Uri into a JPEG of bounded size and uploads it. It reads the EXIF orientation
 * and the image bounds, decodes with a power-of-two sample size, and then applies the orientation.
 * Next it scales the image so its longer side is at most 1280 and draws it onto a white canvas. It
 * compresses with falling quality until the JPEG fits in 1 MiB or quality reaches its floor, then
 * posts it as multipart. Each read reopens the Uri's stream. Failures while reading EXIF, bounds,
 * the decode or the rotation are caught, and the result is UploadFailed unless the server returns
 * a non-blank url.
 */
package app.stocktake2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import app.auth.PageLoadedEvent
import app.auth.CyraViaApi
import com.cyrorio.cyravia.data.remote.dto.FileUploadResponse
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.roundToInt
import app.cyravia.support.requestEnvelope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.account2.ContextHolder
import util.ContextUtils

/** 通用图片上传（用户提交 / 帮助与反馈共用）。 */
class ImageUploader @Inject constructor(
    private val api: CyraViaApi,
    private val imageLoader: ContextHolder,
) {
    suspend fun uploadImage(uri: Uri): UploadResult {
        val context = imageLoader.context
        // If the stream cannot be opened or the EXIF data cannot be read, ORIENTATION_NORMAL is
        // used, so the image is left unrotated.
        val exifOrientation = runCatching {
            context.contentResolver.openInputStream(uri)?.use { input ->
                ExifInterface(input).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL,
                )
            }
        }.getOrNull() ?: ExifInterface.ORIENTATION_NORMAL

        // inJustDecodeBounds fills only outWidth and outHeight without allocating pixels; the
        // decode's return value is ignored on purpose.
        val boundsOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        runCatching {
            context.contentResolver.openInputStream(uri)?.use { input ->
                BitmapFactory.decodeStream(input, null, boundsOptions)
            }
        }
        // An unreadable or non-image Uri leaves the bounds non-positive, and the method returns
        // UploadFailed without a full decode.
        val decoded = if (boundsOptions.outWidth > 0 && boundsOptions.outHeight > 0) {
            decodeSampled(context, uri, boundsOptions.outWidth, boundsOptions.outHeight)
        } else {
            null
        } ?: return UploadFailed

        val rotated = rotate(decoded, exifOrientation)
        val maxSide = 1280
        val sourceWidth = rotated.width
        val sourceHeight = rotated.height
        // The scale uses the longer side, so 4000x3000 gives a scale of 0.32 and a target of
        // 1280x960. An image already within 1280 keeps its size.
        val (targetWidth, targetHeight) = if (max(sourceWidth, sourceHeight) <= maxSide || max(sourceWidth, sourceHeight) <= 0) {
            sourceWidth to sourceHeight
        } else {
            val scale = maxSide.toFloat() / max(sourceWidth, sourceHeight).toFloat()
            (sourceWidth * scale).roundToInt().coerceAtLeast(1) to
                (sourceHeight * scale).roundToInt().coerceAtLeast(1)
        }

        // Drawing onto an opaque white ARGB_8888 canvas turns transparent pixels white before the
        // JPEG encode.
        val resized = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        Canvas(resized).apply {
            drawColor(Color.WHITE)
            drawBitmap(rotated, null, Rect(0, 0, targetWidth, targetHeight), Paint(Paint.FILTER_BITMAP_FLAG))
        }

        var quality = 85
        var bytes = ContextUtils.compressJpeg(resized, quality)
        // Quality goes 85, 70, then 55; 40 is never tried because 55 - 15 is below 45. The final
        // bytes can therefore still be larger than 1 MiB.
        while (bytes.size > 1024 * 1024 && quality - 15 >= 45) {
            quality -= 15
            bytes = ContextUtils.compressJpeg(resized, quality)
        }

        val requestBody = bytes.toRequestBody("image/jpeg".toMediaType())
        // Every caller uploads under the form field "file" with the file name "product.jpg".
        val part = MultipartBody.Part.createFormData("file", "product.jpg", requestBody)
        return when (val envelope = requestEnvelope { api.uploadImage(part) }) {
            is PageLoadedEvent -> {
                val data = envelope.value as FileUploadResponse
                if (data.url.isNullOrBlank()) UploadFailed else UrlResult(data.url)
            }

            else -> UploadFailed
        }
    }

    private fun decodeSampled(context: Context, uri: Uri, width: Int, height: Int): Bitmap? {
        val maxSide = max(width, height)
        var sample = 1
        // The sample doubles while the sampled longer side stays at least 2560. For a 12000-pixel
        // side: 6000 passes, giving 2; 3000 passes, giving 4; 1500 fails, so the sample is 4 and
        // the side is about 3000.
        while (maxSide / (sample * 2) >= 1280 * 2) {
            sample *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return runCatching {
            context.contentResolver.openInputStream(uri)?.use { input ->
                BitmapFactory.decodeStream(input, null, options)
            }
        }.getOrNull()
    }

    /**
     * Only the two flips and the 90, 180 and 270 rotations are applied; every other orientation
     * value returns the input bitmap.
     */
    private fun rotate(bitmap: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            else -> return bitmap
        }
        // If creating the transformed bitmap throws, the unrotated bitmap is used instead of
        // failing the upload.
        return runCatching {
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }.getOrElse { bitmap }
    }
}
