/*
 * Wraps the API 29 app-ops calls; the manager lookup can yield null, and checkOpNoThrow then
 * reports MODE_IGNORED instead of calling unsafeCheckOpNoThrow.
 */
package permission

import android.app.AppOpsManager
import android.content.Context

/** AndroidX AppOpsManagerCompat's API 29 calls. */
object AppOpsApi29 {
    @JvmStatic
    fun appOpsManager(context: Context): AppOpsManager? = context.getSystemService(AppOpsManager::class.java)

    @JvmStatic
    fun checkOpNoThrow(manager: AppOpsManager?, op: String, uid: Int, packageName: String): Int =
        manager?.unsafeCheckOpNoThrow(op, uid, packageName) ?: AppOpsManager.MODE_IGNORED

    @JvmStatic
    fun opPackageName(context: Context): String = context.opPackageName
}
