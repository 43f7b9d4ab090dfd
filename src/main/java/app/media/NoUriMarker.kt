package app.media

/** The picked-image state with no image: nothing to upload, and not a failed upload (AppUtils.performUpload). */
object NoUriMarker
