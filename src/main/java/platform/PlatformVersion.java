package platform;

import android.os.Build;

/** The running platform's API level (Build.VERSION.SDK_INT) as its caller reads it: null would mean unknown. */
public final class PlatformVersion {
    private PlatformVersion() {}

    public static final Integer sdkInt = Build.VERSION.SDK_INT;
}
