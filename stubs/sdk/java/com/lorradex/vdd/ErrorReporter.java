package com.lorradex.vdd;

import android.util.Log;

/** Stand-in for the CSJ/Pangle ad SDK's error reporter: logs here, sends nothing. */
public final class ErrorReporter {
    public static void report(Throwable t) {
        Log.w("ErrorReporter", t);
    }
}
