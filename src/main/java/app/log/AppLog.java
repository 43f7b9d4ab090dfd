package app.log;

import android.util.Log;

/** The app's log of calls that failed and fell back: a network failure, or an HTTP error with its code. */
public final class AppLog {
    private static final String TAG = "CyraVia";

    /** A request failed on the network. */
    public static void w() {
        Log.w(TAG, "request failed: network");
    }

    /** A request answered with an HTTP error. */
    public static void w(int code, String message) {
        Log.w(TAG, "request failed: HTTP " + code + " " + message);
    }

    private AppLog() {
    }
}
