package tracing;

import android.os.Trace;

/** AndroidX tracing's Api29 calls on android.os.Trace under the name its caller uses (setCounter takes the value first). */
public final class TraceApi29 {
    private TraceApi29() {}

    public static boolean isEnabled() { return Trace.isEnabled(); }

    public static void setCounter(long value, String counterName) { Trace.setCounter(counterName, value); }
}
