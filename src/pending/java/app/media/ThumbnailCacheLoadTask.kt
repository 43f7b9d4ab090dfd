package app.media

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.account2.CachedFetcher
import com.cyrorio.cyravia.R

suspend fun thumbnailCacheLoadTask(
    cache: CachedFetcher,
    barcode: String,
    target: ImageView,
    appliedMediaRef: String?,
    placeholder: Drawable?,
    smooth: Boolean
) {
    // A blank barcode skips the lookup and ends on the placeholder.
    val uuid = if (barcode.isBlank()) {
        null
    } else {
        // Both entries for this barcode are removed together under cache.lock before resolve runs
        // again.
        synchronized(cache.lock) {
            cache.resolvedIds.remove(barcode)
            cache.attempts.remove(barcode)
        }
        cache.resolve(barcode)
    }
    if (target.getTag(R.id.tag_thumb_barcode) != barcode) return
    // An id that is null, blank or equal to appliedMediaRef falls through to the placeholder.
    if (!uuid.isNullOrBlank() && uuid != appliedMediaRef) {
        loadImage(
            placeholder = placeholder,
            target = target,
            uuid = uuid,
            barcode = barcode,
            smooth = smooth,
            showLoading = false
        )
    } else {
        showPlaceholder(placeholder, target)
    }
}
