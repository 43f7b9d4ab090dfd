package app.context

import android.media.ImageReader

/** CameraX's AndroidImageReaderProxy: the platform ImageReader it wraps. */
class ImageReaderWrapper(val reader: ImageReader)
