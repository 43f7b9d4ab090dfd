/*
 * Resolves a barcode's media id through the cache and loads it into the image view, unless the
 * view has been rebound to another barcode in the meantime.
 */
package app.media

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.account2.CachedFetcher
import com.cyrorio.cyravia.R

// AppHelpers' bindBarcodeThumbnail launches it as a coroutine block.
class ThumbnailLoadTask(
    private val cache: CachedFetcher,
    private val barcode: String,
    private val target: ImageView,
    private val placeholder: Drawable?,
    private val smooth: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    val uuid = cache.resolve(barcode)
    if (target.getTag(R.id.tag_thumb_barcode) != barcode) {
        return
    }
    // Unlike ThumbnailCacheLoadTask, the id is passed on even if null or blank, with true as the
    // last argument.
    ImageLoader.loadImage(placeholder, target, uuid, barcode, smooth, true)
}
}
