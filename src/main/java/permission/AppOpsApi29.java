package permission;

import android.app.AppOpsManager;
import android.content.Context;

/** AndroidX AppOpsManagerCompat's API 29 calls under the name its caller uses. */
public final class AppOpsApi29 {
    private AppOpsApi29() {}

    public static AppOpsManager appOpsManager(Context context) { return context.getSystemService(AppOpsManager.class); }

    public static int checkOpNoThrow(AppOpsManager manager, String op, int uid, String packageName) {
        return manager == null ? AppOpsManager.MODE_IGNORED : manager.checkOpNoThrow(op, uid, packageName);
    }

    public static String opPackageName(Context context) { return context.getOpPackageName(); }
}
