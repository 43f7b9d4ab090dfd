package app.media

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.account2.CachedFetcher
import com.cyrorio.cyravia.R

suspend fun thumbnailLoadTask(
    cache: CachedFetcher,
    barcode: String,
    target: ImageView,
    placeholder: Drawable?,
    smooth: Boolean
) {
    val uuid = cache.resolve(barcode)
    // resolve suspends; if the view was rebound to another barcode meanwhile, the tag differs and
    // the result is dropped.
    if (target.getTag(R.id.tag_thumb_barcode) != barcode) {
        return
    }
    loadImage(
        placeholder = placeholder,
        target = target,
        uuid = uuid,
        barcode = barcode,
        smooth = smooth,
        showLoading = true
    )
}
