/*
 * Static calls to android.os.Trace.
 */
package tracing

import android.os.Trace

/** AndroidX TraceCompat's API 29 calls. */
object TraceApi29 {
    @JvmStatic
    fun isEnabled(): Boolean = Trace.isEnabled()

    /**
     * Takes the value before the name and widens it to the long that Trace.setCounter expects.
     */
    @JvmStatic
    fun setCounter(value: Int, counterName: String) = Trace.setCounter(counterName, value.toLong())
}
