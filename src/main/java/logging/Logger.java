package logging;

import android.util.Log;

/** CameraX's Logger: debug and warning lines to logcat. */
public final class Logger {
    private Logger() {}

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
