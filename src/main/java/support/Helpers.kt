package support

import android.util.Log

/** CameraX's Logger: level checks and debug lines through android.util.Log. */
object Helpers {
    @JvmStatic
    fun isLogLevelEnabled(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
