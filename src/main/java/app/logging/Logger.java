package app.logging;

/** CameraX's {@link androidx.camera.core.Logger} under the name and member names its callers use. */
public final class Logger {
    private Logger() {}

    public static void info(String tag, String message) { androidx.camera.core.Logger.i(tag, message); }

    public static void warn(String tag, String message) { androidx.camera.core.Logger.w(tag, message); }

    public static void warnWithCause(String tag, String message, Throwable cause) { androidx.camera.core.Logger.w(tag, message, cause); }
}
