/*
 * Resolves a media id for a barcode afresh, discarding earlier cached results, then shows either
 * that image or the placeholder on the target view.
 */
package app.media

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.account2.CachedFetcher
import com.cyrorio.cyravia.R

// ImageLoader.loadImageAsync launches it as a coroutine block.
class ThumbnailCacheLoadTask(
    private val cache: CachedFetcher,
    private val barcode: String,
    private val target: ImageView,
    private val appliedMediaRef: String?,
    private val placeholder: Drawable?,
    private val smooth: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // A blank barcode skips the lookup and falls through to the placeholder.
    val uuid = if (barcode.isBlank()) {
        null
    } else {
        synchronized(cache.lock) {
            cache.resolvedIds.remove(barcode)
            cache.attempts.remove(barcode)
        }
        cache.resolve(barcode)
    }
    // The view may have been rebound to another barcode during the lookup; in that case the result
    // is dropped.
    if (target.getTag(R.id.tag_thumb_barcode) != barcode) return
    // An id equal to appliedMediaRef is not reloaded, and the placeholder is shown instead.
    if (!uuid.isNullOrBlank() && uuid != appliedMediaRef) {
        ImageLoader.loadImage(placeholder, target, uuid, barcode, smooth, false)
    } else {
        ImageLoader.showPlaceholder(placeholder, target)
    }
}
}
