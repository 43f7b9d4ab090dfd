package app.feedback

import android.net.Uri

/** A cell of the feedback image grid: a picked image, or the add cell when [uri] is null. */
data class ImageItem(@JvmField val uri: Uri?)
