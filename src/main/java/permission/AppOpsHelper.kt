package permission

import android.app.AppOpsManager
import android.content.Context

/** AndroidX AppOpsManagerCompat: the app op of a permission and its proxy note. */
object AppOpsHelper {
    @JvmStatic
    fun permissionToOp(permission: String): String? = AppOpsManager.permissionToOp(permission)

    @JvmStatic
    fun noteProxyOpNoThrow(manager: AppOpsManager?, op: String, proxiedPackageName: String): Int =
        manager?.noteProxyOpNoThrow(op, proxiedPackageName) ?: AppOpsManager.MODE_IGNORED

    @JvmStatic
    fun <T> systemService(context: Context, serviceClass: Class<T>): T? = context.getSystemService(serviceClass)
}
