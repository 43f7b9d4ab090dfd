package binding2

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.account2.LookupFailure
import app.account2.LookupSuccess
import app.auth.CyraViaApi
import app.lookup.LookupClient

/**
 * Two roles: kind 4 over the backend is the archive-image lookup CachedFetcher asks
 * (GET api/v1/archive/image?barcode); the view constructor is the binding of a home notice card.
 */
class ApiCallWrapper private constructor(
    @JvmField val kind: Int,
    private val api: CyraViaApi?,
    @JvmField val root: LinearLayout?,
    @JvmField val iconView: ImageView?,
    @JvmField val trailingView: ImageView?,
    @JvmField val subtitleView: TextView?,
    @JvmField val titleView: TextView?,
) : LookupClient {

    constructor(kind: Int, api: CyraViaApi) : this(kind, api, null, null, null, null, null)

    constructor(root: LinearLayout, iconView: ImageView, trailingView: ImageView, subtitleView: TextView, titleView: TextView) :
        this(-1, null, root, iconView, trailingView, subtitleView, titleView)

    // A found image gives its URL; not found gives a success with no URL, so it is not asked again
    // at once; an error or a failed call counts as a failure.
    override suspend fun lookup(barcode: String): Any {
        val envelope = api!!.getArchiveImage(barcode)
        if (envelope.code != 0) return LookupFailure
        val data = envelope.data ?: return LookupFailure
        return LookupSuccess(if (data.found) data.imageUrl else null)
    }
}
