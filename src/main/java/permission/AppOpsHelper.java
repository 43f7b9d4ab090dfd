package permission;

import android.app.AppOpsManager;
import android.content.Context;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;

/** AndroidX AppOpsManagerCompat / ContextCompat calls under the names their caller uses. */
public final class AppOpsHelper {
    private AppOpsHelper() {}

    public static String permissionToOp(String permission) { return AppOpsManagerCompat.permissionToOp(permission); }

    public static int noteProxyOpNoThrow(AppOpsManager manager, String op, String proxiedPackageName) {
        return manager == null ? AppOpsManager.MODE_IGNORED : manager.noteProxyOpNoThrow(op, proxiedPackageName);
    }

    public static <T> T systemService(Context context, Class<T> serviceClass) { return ContextCompat.getSystemService(context, serviceClass); }
}
