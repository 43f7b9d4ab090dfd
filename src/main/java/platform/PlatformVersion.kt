package platform

import android.os.Build

/** The running platform's SDK level (kotlin's platform implementations check). */
object PlatformVersion {
    @JvmField
    val sdkInt: Int? = Build.VERSION.SDK_INT
}
