/*
 * Builds a Handler whose messages are asynchronous, so display sync barriers do not hold them
 * back. API 28 and later go through Handler.createAsync. Older releases try the hidden constructor
 * that takes an async flag. The companion initializer builds one such Handler for the main looper
 * and discards it.
 */
package I5

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.Constructor

abstract class f_2 {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // The main-looper context is built once; a failure yields no value
            runCatching { a(Looper.getMainLooper()) }.getOrNull()
        }

        @JvmStatic
        fun a(looper: Looper): Handler {
            // On API 28 and later, createAsync is looked up by reflection and invoked statically
            // with a null receiver.
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            val constructor: Constructor<Handler>
            try {
                // This is the hidden (Looper, Callback, boolean async) constructor; only its
                // absence is caught, and any other reflection failure propagates to the caller.
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            } catch (ignored: NoSuchMethodException) {
                return Handler(looper)
            }

            // The null callback leaves message handling to the Handler itself, and true marks
            // every message it posts as asynchronous.
            return constructor.newInstance(looper, null, true)
        }
    }
}
